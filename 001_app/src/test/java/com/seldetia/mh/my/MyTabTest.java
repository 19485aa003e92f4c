/*
 * Exercises the My tab and the screens behind it against the local backend: each row and prompt
 * opening its screen, clearing the cache, About, log-out, a profile edit, feedback turning into an
 * unread message, and teen mode. logIn signs in through the server and also writes the user to the
 * cache and AppState, so a MainActivity built afterwards starts signed in. Screens are reached by
 * a click and then follow(), which starts the intent the previous activity asked for, and await
 * advances the looper clock while waiting so delayed posts run too.
 */
package com.seldetia.mh.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.seldetia.mh.Backend;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.Message;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistory;
import com.seldetia.mh.mvvm.view.activity.AboutActivity;
import com.seldetia.mh.mvvm.view.activity.FeedbackActivity;
import com.seldetia.mh.mvvm.view.activity.MainActivity;
import com.seldetia.mh.mvvm.view.activity.MessageActivity;
import com.seldetia.mh.mvvm.view.activity.SetUpActivity;
import com.seldetia.mh.mvvm.view.activity.SetUpEditActivity;
import com.seldetia.mh.mvvm.view.activity.TeenagerActivity;
import com.seldetia.mh.mvvm.view.activity.TeenagerCloseActivity;
import com.seldetia.mh.mvvm.view.activity.TeenagerPasswordActivity;
import com.seldetia.mh.mvvm.view.activity.TeenagerPasswordReconfirmActivity;
import com.seldetia.mh.mvvm.view.fragment.MyFragment;
import com.seldetia.mh.mvvm.view.fragment.WelfareFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.AccountService;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.util.PermissionUtils;
import app.state.AppState;
import stub.backend.BackendServer;

/** The My tab's rows and the screens they open, against the stubs/ backend. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private static BackendServer server;
    /** The confirm button of the two-button dialog (DialogButtonsBindingImpl's positive slot). */
    private static final int POSITIVE = 2131230807;

    @BeforeClass
    public static void startBackend() {
        server = Backend.server();
    }

    /** Signs in through the server's SMS flow and keeps the user where MainActivity restores it from. */
    private static UserInfo logIn(String mobile) {
        // Backend.logIn only returns the user; the cache and AppState fields are filled here by
        // hand.
        UserInfo user = Backend.logIn(mobile);
        ViewModelHelper.saveCache(RuntimeEnvironment.getApplication(), "userInfo", user);
        AppState.userId = user.getId();
        AppState.accessToken = user.getAccess_token();
        AppState.userInfo = user;
        return user;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // idleFor moves the looper clock 50 ms each round as well as running due tasks; 100
            // rounds allow about 5 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the activity the given one asked for, as the system would. */
    private static <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs what the click posted before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MyFragment myTab(MainActivity main) {
        main.binding.bottomNavBar.selectItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Found by type rather than index, so the tab order does not matter here.
        for (Fragment f : main.fragments) if (f instanceof MyFragment) return (MyFragment) f;
        throw new AssertionError("no My tab");
    }

    @Test
    public void fromTheAppsStartEachRowAndPromptOpensItsScreen() throws Exception {
        logIn("13800000301");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment my = myTab(main);
        await(() -> AppState.userInfo != null && my.binding != null);
        Object[][] rows = {{my.binding.setUpItem, SetUpActivity.class}, {my.binding.headerCard, SetUpEditActivity.class},
                {my.binding.messageItem, MessageActivity.class}, {my.binding.feedbackItem, FeedbackActivity.class},
                {my.binding.teenagerItem, TeenagerActivity.class}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            follow(main, (Class<? extends Activity>) row[1]);
        }
        my.binding.shareItem.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The prompts are MainActivity's updateHelper and accountHelper dialogs; their buttons
        // open the teen-mode and feedback screens.
        main.updateHelper.dialog.dialog.findViewById(R.id.titleText).performClick();
        follow(main, TeenagerActivity.class);
        main.accountHelper.dialog.dialog.findViewById(R.id.id_label_two).performClick();
        follow(main, FeedbackActivity.class);

        // Index 2 is the welfare tab, held in the shelfFragment field.
        main.binding.bottomNavBar.selectItem(2);
        WelfareFragment welfare = main.shelfFragment;
        await(() -> welfare.noviceTaskAdapter != null && welfare.noviceTaskAdapter.getItemCount() > 0);
        // Looks for the novice task with id 7, whose click opens the profile editor.
        int task = 0;
        while (!"7".equals(welfare.noviceTaskAdapter.items.get(task).getTask_id())) task++;
        // The task list sits unmeasured in a scroll view here, so its row's click is handed on directly.
        welfare.noviceTaskAdapter.listener.onItemClick(null, null, welfare.noviceTaskAdapter.items.get(task), task);
        follow(main, SetUpEditActivity.class);
    }

    @Test
    public void settingsClearTheCacheShowAboutAndLogOut() throws Exception {
        UserInfo user = logIn("13800000302");
        // A history row and a search history give the cache clear something to remove.
        BarUtils.daoSession.getDtoComicHistoryDao().insertOrReplace(
                new DtoComicHistory("7", "往事", "", "", "70", "第3话", 0, 12, 1000L));
        ViewModelHelper.putString(RuntimeEnvironment.getApplication(), "search_history", "[\"往事\"]");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();

        click(setUp, R.id.set_up_cache);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // POSITIVE confirms; afterwards the history table and search_history are both empty and
        // the dialog is gone.
        confirm.findViewById(POSITIVE).performClick();
        assertEquals(0, BarUtils.daoSession.getDtoComicHistoryDao().count());
        assertEquals("", ViewModelHelper.getString(setUp, "search_history"));
        assertFalse(confirm.isShowing());

        click(setUp, R.id.set_up_about);
        AboutActivity about = follow(setUp, AboutActivity.class);
        // The about text must start with that five-character label and run past it, which holds
        // only once a value follows the label.
        await(() -> about.binding.textTwo.getText().toString().startsWith("客服QQ：") && about.binding.textTwo.length() > 5);

        click(setUp, R.id.set_up_logout);
        ShadowDialog.getLatestDialog().findViewById(POSITIVE).performClick();
        await(() -> AppState.userInfo == null && setUp.isFinishing());
        // After log-out the server answers 402 to the old refresh token, so the session ended
        // there too, not only on the device.
        assertEquals(402, new AccountService().api.refreshToken(user.getRefresh_token()).blockingFirst().getCode());
    }

    @Test
    public void aProfileEditIsKeptByTheServerAndTheHeadPictureIsPickedFromTheGallery() throws Exception {
        logIn("13800000303");
        SetUpEditActivity edit = Robolectric.buildActivity(SetUpEditActivity.class).setup().get();
        edit.binding.editFirst.setText("小画");
        edit.binding.editSecond.setText("只看热血漫");
        click(edit, R.id.text_third_2);
        // title_text_5 picks 女 in the sex dialog, which the server then keeps as 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.title_text_5).performClick();
        assertEquals("女", edit.binding.textThird.getText().toString());
        // Granting the required permissions first lets the gallery choice go straight to an
        // ACTION_PICK intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.requiredPermissions);
        click(edit, R.id.round_icon);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(edit).getNextStartedActivityForResult().intent.getAction());
        // text_first_3 submits; the screen finishes once the save comes back.
        click(edit, R.id.text_first_3);
        await(edit::isFinishing);
        // Read back from the server, so the checks cover what was kept there rather than what the
        // screen shows.
        UserInfo kept = new AccountService().api.refreshUser().blockingFirst().getData();
        assertEquals("小画", kept.getUsername());
        assertEquals(2, kept.getSex());
        assertEquals("只看热血漫", kept.getSign());
    }

    @Test
    public void feedbackIsSentAndItsReplyShowsAsAnUnreadMessage() throws Exception {
        logIn("13800000304");
        // The My tab is built first so onResume can be called on it by hand below.
        MyFragment my = myTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The message field is still empty, so this first send is refused with the too-short
        // toast; the 15-character message below passes the 10-character minimum.
        feedback.binding.inputEdit.setText("reader@example.com");
        feedback.binding.hintText.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不少于10个字"));
        feedback.binding.searchEdit.setText("第3话的图片加载不出来，请看看");
        feedback.binding.hintText.performClick();
        await(feedback::isFinishing);

        // Resuming again refetches the unread state, and the server's reply to the feedback lights
        // the dot.
        my.onResume();
        await(() -> my.binding.messageDot.getVisibility() == View.VISIBLE);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        await(() -> messages.messageAdapter.getItemCount() > 0);
        assertEquals("反馈已收到", ((Message) messages.messageAdapter.items.get(0)).getTitle());
        // After the message list has loaded, the next resume finds nothing unread and hides the
        // dot.
        my.onResume();
        await(() -> my.binding.messageDot.getVisibility() == View.GONE);
    }

    @Test
    public void teenModeTurnsOnWithAMatchingPasswordAndOffAgain() throws Exception {
        // This test does not sign in; the mode is read from the teenagerStatus preference.
        TeenagerActivity teen = Robolectric.buildActivity(TeenagerActivity.class).setup().get();
        click(teen, R.id.teen_action);
        TeenagerPasswordActivity password = follow(teen, TeenagerPasswordActivity.class);
        password.binding.searchInput.setText("1234");
        click(password, R.id.id_label_search);
        TeenagerPasswordReconfirmActivity reconfirm = follow(password, TeenagerPasswordReconfirmActivity.class);
        // A reconfirmation that differs, 4321 against 1234, leaves the mode off; the matching one
        // turns it on and closes both password screens.
        reconfirm.binding.input.setText("4321");
        click(reconfirm, R.id.id_label_search);
        assertFalse(ViewModelHelper.getBoolean(teen, "teenagerStatus"));
        reconfirm.binding.input.setText("1234");
        click(reconfirm, R.id.id_label_search);
        assertTrue(ViewModelHelper.getBoolean(teen, "teenagerStatus"));
        assertTrue(reconfirm.isFinishing() && password.isFinishing());

        click(teen, R.id.teen_action);
        TeenagerCloseActivity close = follow(teen, TeenagerCloseActivity.class);
        // Closing takes the same password: 0000 leaves the mode on, 1234 turns it off.
        close.binding.searchInput.setText("0000");
        click(close, R.id.text_view);
        assertTrue(ViewModelHelper.getBoolean(teen, "teenagerStatus"));
        close.binding.searchInput.setText("1234");
        click(close, R.id.text_view);
        assertFalse(ViewModelHelper.getBoolean(teen, "teenagerStatus"));
    }
}
