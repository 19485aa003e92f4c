/*
 * Drives the comic comment list, the comment details screen and the message details screen under
 * Robolectric. Each activity is launched with the JSON or id extras it reads, and the test then
 * checks both the screen and what the backend returns through the app's own service APIs. Tests
 * that post comments sign in with their own mobile number and use their own comic id, so one
 * test's comments never change the counts another awaits. Helpers build the list screen from a
 * fetched comic, force a layout so view holders exist, and read comments straight from the server.
 * Asynchronous results are awaited as conditions through Backend.await.
 */
package com.seldetia.mh.comments;

import static com.seldetia.mh.Backend.signIn;
import static com.seldetia.mh.Backend.signOut;
import static com.seldetia.mh.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tool.widget.nestedscrolling.SpringLayout;
import com.seldetia.mh.Backend;
import com.seldetia.mh.databinding.ItemComicDetailsCommentBinding;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.model.bean.comment.CommentList;
import com.seldetia.mh.mvvm.model.bean.comment.Reply;
import com.seldetia.mh.mvvm.model.bean.message.SystemMessage;
import com.seldetia.mh.mvvm.view.activity.ComicCommentDetailsActivity;
import com.seldetia.mh.mvvm.view.activity.ComicCommentListActivity;
import com.seldetia.mh.mvvm.view.activity.MessageDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import api.ComicService;
import app.common.util.BarUtils;
import app.util.JsonUtils;
import core.comic.app.mvvm.model.CommentModelImpl;
import stub.backend.BackendServer;

/** The comment screens and the message details, started with the extras they read, against the stubs/ backend. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Static, so the backend obtained once in startBackend serves every test in the class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        // Runs before the first test, so the services the helpers call have a backend to answer
        // them.
        server = Backend.server();
    }

    /** The row at position, laid out afresh so that it shows the adapter's current data. */
    private static View rowAt(RecyclerView list, int position) {
        // Runs main-looper tasks first, so adapter changes posted by response callbacks are
        // applied before the layout below.
        shadowOf(Looper.getMainLooper()).idle();
        // A RecyclerView creates view holders only during layout. Without this explicit 1080x1920
        // measure and layout, findViewHolderForAdapterPosition returns null and the next line
        // throws, as it also does for a position that falls outside that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ComicCommentListActivity commentList(String comicId) {
        // The list activity reads the comic as a JSON string extra named "comic", so the comic is
        // fetched from the service and serialised with the app's Gson.
        Comic comic = new ComicService().api.getComicDetail(comicId).blockingFirst().getData();
        Intent intent = new Intent().putExtra("comic", JsonUtils.gson.toJson(comic));
        return Robolectric.buildActivity(ComicCommentListActivity.class, intent).setup().get();
    }

    private static List<CommentList> serverComments(String comicId) {
        // Reads the comments from the server API rather than from the screen, so assertions check
        // what was stored, not what is displayed.
        return new CommentModelImpl().api.getComments(comicId, 1, 1, 50).blockingFirst().getData();
    }

    @Test
    public void commentsAreListedAndOnePosted() throws Exception {
        // Signing in first makes the post reach the server instead of redirecting to login.
        signIn("13800000151");
        ComicCommentListActivity screen = commentList("1");
        await(() -> screen.adapter.getItemCount() == 3);
        assertEquals("星河旅人", screen.getCommentAt(0).getUserName()); // hottest first

        // The input is padded with spaces, and the server's copy checked below has none, so the
        // text is trimmed somewhere before it is stored.
        screen.binding.commentInput.setText("  第五话什么时候更新？ ");
        screen.binding.post.performClick();
        // The list reloads after posting, taking the count from 3 to 4.
        await(() -> screen.adapter.getItemCount() == 4); // listed again once posted
        assertEquals("第五话什么时候更新？", serverComments("1").get(0).getComment().getContent());

        // After newComment the new post heads the screen's list as it heads the server's, and the
        // post has left the input empty.
        screen.binding.newComment.performClick();
        await(() -> screen.adapter.getItemCount() == 4
                && "第五话什么时候更新？".equals(screen.getCommentAt(0).getContent()));
        assertEquals("", screen.binding.commentInput.getText().toString());

        // liking a row goes to the server, and the row follows event 126
        ItemComicDetailsCommentBinding row = DataBindingUtil.getBinding(rowAt(screen.binding.recyclerView, 0));
        // The row's data binding holds the content bound to position 0, confirming the laid-out
        // row reflects the reordered data.
        assertEquals("第五话什么时候更新？", row.contentText.content);
        row.likeLayout.performClick();
        // Both fields are awaited because the like updates the local comment only after the server
        // responds.
        await(() -> screen.getCommentAt(0).getIsLike() == 1 && screen.getCommentAt(0).getLikeCount() == 1);
        assertEquals(1, serverComments("1").get(0).getComment().getIsLike());
    }

    @Test
    public void aPullPastTheListsEndLoadsTheNextPage() throws Exception {
        signIn("13800000154");
        // Eleven comments are posted through the API before the screen opens, one more than the
        // first page shows, so exactly one is left for page two.
        for (int i = 1; i <= 11; i++) {
            new CommentModelImpl().api.postComment("5", null, "第" + i + "条").blockingFirst();
        }
        ComicCommentListActivity screen = commentList("5");
        await(() -> screen.adapter.getItemCount() == 10);

        SpringLayout spring = screen.binding.springLayout;
        RecyclerView list = screen.binding.recyclerView;
        // Replays the nested-scroll calls of a touch drag: accept, 600 px of unconsumed vertical
        // scroll past the list's end, then stop. The test expects this release to load the next
        // page.
        spring.onNestedScrollAccepted(list, list, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        spring.onNestedScroll(list, 0, 0, 0, 600, ViewCompat.TYPE_TOUCH);
        spring.onStopNestedScroll(list, ViewCompat.TYPE_TOUCH);
        await(() -> screen.adapter.getItemCount() == 11);
        // The page counter moves from 1 to 2 once the extra comment is appended.
        assertEquals(2, screen.page);
    }

    @Test
    public void aReplyIsPostedAndTheLikeToggled() throws Exception {
        UserInfo user = signIn("13800000152");
        // The details screen is opened by comment id alone, taken from comic 2's first comment on
        // the server.
        String commentId = serverComments("2").get(0).getComment().getId();
        Intent intent = new Intent().putExtra("commentId", commentId);
        ComicCommentDetailsActivity screen = Robolectric.buildActivity(ComicCommentDetailsActivity.class, intent).setup().get();
        await(() -> screen.commentDetails != null && screen.adapter.getItemCount() == 2); // content + empty footer
        // tvTitle shows a count that the like toggle raises from 5 to 6 and lowers back. Reading
        // isLike from the server after each click proves every toggle was sent.
        assertEquals("5", screen.binding.tvTitle.getText().toString());

        screen.binding.llSort.performClick();
        await(() -> "6".equals(screen.binding.tvTitle.getText().toString()));
        assertEquals(1, new CommentModelImpl().api.getCommentDetails(commentId).blockingFirst().getData().getComment().getIsLike());
        screen.binding.llSort.performClick();
        await(() -> "5".equals(screen.binding.tvTitle.getText().toString()));
        assertEquals(0, new CommentModelImpl().api.getCommentDetails(commentId).blockingFirst().getData().getComment().getIsLike());

        // tvSubmit then sends the typed text as a reply to the comment itself.
        screen.binding.llFilter.performClick();
        screen.binding.commentInput.setText("店长是谁？");
        screen.binding.tvSubmit.performClick();
        // The count stays at 2 because the single reply replaces the empty footer, while the
        // comment's own reply count becomes 1.
        await(() -> screen.adapter.getItemCount() == 2 && screen.commentDetails.getComment().getCount() == 1
                && screen.adapter.items.get(1).data instanceof Reply);

        // a tap on the reply answers that reply
        rowAt(screen.binding.recyclerView, 1).performClick();
        // Tapping a reply sets the hint to "@" plus that reply's author, here the signed-in user
        // who wrote the first reply.
        assertEquals("@" + user.getUsername(), screen.binding.commentInput.getHint().toString());
        screen.binding.commentInput.setText("是我自己");
        screen.binding.tvSubmit.performClick();
        // Content plus two replies makes three items.
        await(() -> screen.adapter.getItemCount() == 3);
        List<Reply> replies = new CommentModelImpl().api.getReplies(commentId, null, 1, 10).blockingFirst().getData().getList();
        // The server returns replies in the order they were posted, and the second is addressed to
        // the first reply's author.
        assertEquals(Arrays.asList("店长是谁？", "是我自己"), Arrays.asList(replies.get(0).getContent(), replies.get(1).getContent()));
        assertEquals(user.getUsername(), replies.get(1).getToName());
    }

    @Test
    public void anEmptyCommentIsRefusedAndLoggedOutPostingAsksForLogin() throws Exception {
        signIn("13800000153");
        ComicCommentListActivity screen = commentList("4");
        // Idles so the screen's initial load is done before the input is filled.
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.commentInput.setText("   ");
        // Whitespace-only input is rejected with a toast.
        screen.binding.post.performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        // Gives any request that had been sent time to land, so the empty check below would catch
        // it.
        Thread.sleep(200);
        assertTrue(serverComments("4").isEmpty());

        // Idling after signOut lets observers of the login state run before the next post.
        signOut();
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.commentInput.setText("登录了吗");
        screen.binding.post.performClick();
        // The login intent to compare against comes from BarUtils.toLogin itself, so only the
        // target components are compared and no class name is written out.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        BarUtils.toLogin(screen);
        assertEquals(shadowOf(screen).getNextStartedActivity().getComponent(), asked.getComponent());
        // Nothing was posted while logged out.
        assertTrue(serverComments("4").isEmpty());
    }

    @Test
    public void aMessageDetailIsShown() {
        // The message is built locally and passed as JSON in the "data" extra, so no server call
        // is involved.
        SystemMessage message = new SystemMessage();
        message.title = "系统通知";
        message.content = "恭喜获得 100 金币，快去看漫画吧";
        // The second phrase is not in the content, so it gets no colour.
        message.highlights = Arrays.asList("100 金币", "200 金币");
        message.time = 1_700_000_000L;
        Intent intent = new Intent().putExtra("data", JsonUtils.gson.toJson(message));
        MessageDetailsActivity screen = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();

        assertEquals("系统通知", screen.binding.title.getText().toString());
        assertEquals(message.content, screen.binding.content.getText().toString());
        Spanned content = (Spanned) screen.binding.content.getText();
        ForegroundColorSpan[] spans = content.getSpans(0, content.length(), ForegroundColorSpan.class);
        // Exactly one colour span, starting where the first highlight occurs in the content.
        assertEquals(1, spans.length);
        assertEquals(message.content.indexOf("100 金币"), content.getSpanStart(spans[0]));
        assertNotNull(screen.binding.time.getText());
        assertTrue(screen.binding.time.getText().toString().startsWith("2023-11-1"));
    }
}
