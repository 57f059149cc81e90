/*
 * Shows a dialog whose text view accumulates messages. createContentView inflates the layout,
 * checks that the scroll view, text view and URL view exist, and throws with the missing view's
 * resource name if one is absent. appendMessage reads the bound text view's current text, adds a
 * separator and a labelled message rendered from HTML to plain text, and writes the result back,
 * so the content must be bound first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.tvbox.osc.R;

public final class DescriptionDialog extends BaseDialog {
    @Override
    public final DialogViewBinding createContentView(Context context) {
        View decorView = LayoutInflater.from(context).inflate(R.layout.dialog_description, null, false);
        // id always holds the view just looked up, so a failed lookup makes the exception below
        // name exactly that view.
        int id = R.id.contentSv;
        if (((ScrollView) ViewFinder.findChildViewById(id, decorView)) != null) {
            int id2 = R.id.contentTxt;
            TextView contentText = (TextView) ViewFinder.findChildViewById(id2, decorView);
            if (contentText != null) {
                int id3 = R.id.contentUrl;
                TextView contentUrl = (TextView) ViewFinder.findChildViewById(id3, decorView);
                if (contentUrl != null) {
                    // The scroll view is only checked for presence; the binding keeps the root,
                    // the text view and the URL view.
                    return binding = new DescriptionBinding((LinearLayout) decorView, contentText, contentUrl);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        Resources res = decorView.getResources();
        String fullId = res.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(fullId));

    }

    public DescriptionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void appendMessage(String text, String htmlText, boolean newLine) {
        boolean isNullOrEmpty;
        String sb;

        // Null or blank HTML leaves the text untouched, even when a label is given.
        isNullOrEmpty = htmlText == null || htmlText.trim().isEmpty();
        if (isNullOrEmpty) {
            return;
        }

        StringBuilder logMessage = new StringBuilder();
        CharSequence existingText = ((DescriptionBinding) binding).contentTxt.getText();
        if (TextUtils.isEmpty(existingText)) {
            sb = logMessage.toString();
        } else {
            // Example: existing text "A", label "Name", HTML "<b>x</b>" and newLine false give "A
            // Name: x"; with empty existing text no separator is added.
            sb = logMessage.append(((DescriptionBinding) binding).contentTxt.getText())
                    .append(newLine ? "\n" : "   ")
                    .toString();
        }

        StringBuilder fullText = new StringBuilder(sb);
        // The label goes inside the HTML string, so any markup in it is rendered too.
        String prefix = text.length() == 0 ? text : text + ": ";
        String messageHtml = new StringBuilder().append(prefix).append(htmlText).toString();
        String formattedText = Html.fromHtml(messageHtml).toString();
        String finalSb = fullText.append(formattedText).toString();
        ((DescriptionBinding) binding).contentTxt.setText(finalSb);

    }
}
