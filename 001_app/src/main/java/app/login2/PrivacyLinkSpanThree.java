/*
 * Link span for the third privacy protocol in a consent text. A tap reports the name and info to
 * any registered listeners in ReportHub, then opens the protocol activity on the span's url.
 * Drawing sets the link color, turns underlining on or off from settings, and drops any text
 * shadow.
 */
package app.login2;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

import util.text.ErrorText;

public final class PrivacyLinkSpanThree extends ClickableSpan {
    public final String name;
    public final String info;
    public final SpanSettings settings;
    public final Context context;
    public final String url;
    public final int color;

    public PrivacyLinkSpanThree(String name, String info, SpanSettings settings, Context context, String url, int color) {
        this.name = name;
        this.info = info;
        this.settings = settings;
        this.context = context;
        this.url = url;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        try {
            if (app.ReportHub.privacyClickListener != null) {
                // Concatenating with "" turns a null name into the string "null" instead of
                // passing null on.
                app.ReportHub.privacyClickListener.onClick(3, "" + name, info);
            }
            if (app.ReportHub.actionListener != null) {
                app.ReportHub.actionListener.onAction(1, 3, name + "|" + info);
            }
            // Uses the third configured title only if at least three exist; titles {"A","B","C"}
            // give "C", while {"A","B"} fall back to name.
            String title = settings.protocolTitles != null && settings.protocolTitles.length > 2 ? settings.protocolTitles[2] : name;
            Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            // Needed because context may be a non-Activity context, which cannot start an activity
            // without a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure in reporting or launching stays inside the span and is recorded in
            // ErrorText.
            ErrorText.append(e, ErrorText.append(e, "clickableSpan3--Exception_e="));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        try {
            // A null settings object means no underline.
            if (settings != null && settings.underlineLinks) {
                ds.setUnderlineText(true);
            } else {
                ds.setUnderlineText(false);
            }
            ds.setColor(color);
            ds.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
