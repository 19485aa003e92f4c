/*
 * Counts daily check-ins in a cached Mark and shows a prompt that cannot be cancelled once the
 * count reaches its target, unless the markStatus preference is set. showCheckIn either records
 * today's date or shows the prompt; menu use shows it directly. The prompt's three actions open
 * the store picker, open feedback, or restart the count with a target of 11. Feedback sets the
 * flag directly, and the store action sets it through the picker's callback after an app is
 * tapped.
 */
package app.comic.ui.panel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;

import com.seldetia.mh.mvvm.model.bean.Mark;
import com.seldetia.mh.mvvm.view.activity.FeedbackActivity;

import app.comic.ui.helper.MarkType;
import app.helper.ViewModelHelper;
import app.ui.DialogBuilder;
import app.ui.binding.TextTripleBaseBinding;
import app.util.ActivityStack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CheckInDialog {
    public DialogBuilder dialog;
    public AppPickerDialog adapter;

    public CheckInDialog(final Activity context) {
        TextTripleBaseBinding card = TextTripleBaseBinding.inflate(context.getLayoutInflater());
        dialog = new DialogBuilder(context, card.getRoot(), Gravity.CENTER);
        // Both the platform dialog and the builder are made non-cancelable, so only the actions
        // wired below close it.
        dialog.dialog.setCancelable(false);
        dialog.cancelable = false;
        dialog.apply();

        card.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.show();
            }
        });

        card.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewModelHelper.putBoolean(context, "markStatus", true);

                ActivityStack.startActivity(FeedbackActivity.class);
                dialog.dialog.dismiss();
            }
        });

        card.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mark mark = createMark(11);
                ViewModelHelper.saveCache(context, "mark", mark);
                dialog.dialog.dismiss();
            }
        });

        // The picker is created after the listeners, but titleView reads adapter only when
        // clicked, by which time it is set.
        adapter = new AppPickerDialog(context);
        adapter.callback = new AppPickerDialog.AppPickerCallback() {
            @Override
            public void onPackageClick() {
                ViewModelHelper.putBoolean(context, "markStatus", true);
                dialog.dialog.dismiss();
            }
        };
    }

    // 显示标记内容
    public void showCheckIn(Context context, boolean isMenu) {
        // Reads the flag from the preferences file named markStatus. Once the flag is true, this
        // method neither records nor shows anything.
        SharedPreferences sp = context.getSharedPreferences("markStatus", Context.MODE_PRIVATE);
        if (!sp.getBoolean("markStatus", false)) {
            if (!isMenu) {
                Mark mark = ViewModelHelper.readCache(context, "mark", new MarkType());
                if (mark == null) {
                    // 从未打过标记，创建Map，写入默认值1
                    ViewModelHelper.saveCache(context, "mark", createMark(5));
                } else {
                    // Worked case: createMark(5) stores one date. Each later call on a new day
                    // adds that date with value size+1 (2, 3, 4, 5), and once five dates exist the
                    // prompt shows instead. On the same day, put overwrites today's entry and the
                    // size stays the same.
                    if (mark.getNotes().size() < mark.getDays()) {
                        // 连续打卡
                        Map<String, Integer> notes = mark.getNotes();
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = simpleDateFormat.format(date);
                        notes.put(dateString, notes.size() + 1);
                        ViewModelHelper.saveCache(context, "mark", mark);
                    } else {
                        // 显示一次提醒
                        dialog.dialog.show();
                    }
                }
            } else {
                // 手动模式
                dialog.dialog.show();
            }
        }
    }

    // 创建Mark对象
    public final Mark createMark(int days) {
        Mark mark = new Mark();
        mark.setDays(days);
        Map<String, Integer> notes = new HashMap<>();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = simpleDateFormat.format(date);
        notes.put(dateString, 1);
        mark.setNotes(notes);
        return mark;
    }
}
