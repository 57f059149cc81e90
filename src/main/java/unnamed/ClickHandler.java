/*
 * Handles taps in the subtitle dialog, with the action code fixed at construction picking one
 * branch. Navigation branches dismiss the dialog and open another chooser. Size and delay branches
 * read the dialog's text field, step it, write it back, store it with Hawk and apply it through
 * the action handler. Style branches set a color mode and show a toast.
 */
package unnamed;

import android.view.View;

import com.orhanobut.hawk.Hawk;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final SubtitleDialog dialog;

    /**
     * Action codes passed to the constructor: 1 opens the file chooser, 2 opens the source dialog,
     * and 0 opens the subtitle chooser.
     */
    private static final int decrease = 5;
    private static final int increase = 6;
    private static final int decreaseSize = 3;
    private static final int increaseSize = 4;
    private static final int toFirst = 0;
    private static final int toSubStyle = 2;
    private static final int toSubFont = 1;
    private static final int simpleStyle = 7;

    public ClickHandler(SubtitleDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case toFirst: {
                ClickUtils.debounce(view);
                SubtitleDialog dialog = this.dialog;
                dialog.dismiss();
                dialog.actionHandler.showSubtitleChooser();
                break;
            }
            case toSubFont: {
                ClickUtils.debounce(view);
                SubtitleDialog dialog = this.dialog;
                dialog.dismiss();
                dialog.subtitleListener.openFileChooser();
                break;
            }
            case toSubStyle: {
                ClickUtils.debounce(view);
                SubtitleDialog dialog = this.dialog;
                dialog.dismiss();
                dialog.mediaBoxHandler.showSourceDialog();
                break;
            }
            case decreaseSize: {
                SubtitleDialog dialog = this.dialog;
                // Steps down by 2 with a floor of 10, so 11 becomes 9 and is then raised to 10.
                // The text must parse as an integer.
                int size = Integer.parseInt(dialog.sizeText.getText().toString()) - 2;
                if (size <= 10) {
                    size = 10;
                }
                dialog.sizeText.setText(Integer.toString(size));
                Hawk.put("subtitle_text_size", size);
                dialog.actionHandler.setSubtitleTextSize(size);
                break;
            }
            case increaseSize: {
                SubtitleDialog dialog = this.dialog;
                // Steps up by 2 with a ceiling of 60, so 59 becomes 61 and is then capped at 60.
                int size = Integer.parseInt(dialog.sizeText.getText().toString()) + 2;
                if (size >= 60) {
                    size = 60;
                }
                dialog.sizeText.setText(Integer.toString(size));
                Hawk.put("subtitle_text_size", size);
                dialog.actionHandler.setSubtitleTextSize(size);
                break;
            }
            case decrease: {
                ClickUtils.debounce(view);
                SubtitleDialog dialog = this.dialog;
                // Delay is shown in seconds and moves in half-second steps. For example, 1.5
                // becomes 1.0, is shown as "1.0" and is stored as 1000 ms.
                double delay = Float.parseFloat(dialog.timeText.getText().toString()) - 0.5;
                String delayStr;
                // An exact zero is shown as "0" instead of "0.0".
                if (delay == 0.0) {
                    delayStr = "0";
                } else {
                    delayStr = Double.toString(delay);
                }
                dialog.timeText.setText(delayStr);
                Hawk.put("subtitle_time_delay", (int) (delay * 1000));
                // Hawk keeps the absolute delay, while the handler gets only the relative step of
                // -500 ms.
                dialog.actionHandler.applySubtitleDelay((int) -500.0);
                break;
            }
            case increase: {
                ClickUtils.debounce(view);
                SubtitleDialog dialog = this.dialog;
                double delay = Float.parseFloat(dialog.timeText.getText().toString()) + 0.5;
                String delayStr;
                if (delay == 0.0) {
                    delayStr = "0";
                } else {
                    delayStr = Double.toString(delay);
                }
                dialog.timeText.setText(delayStr);
                Hawk.put("subtitle_time_delay", (int) (delay * 1000));
                // The handler gets a +500 ms step, matching the half-second added to the shown
                // value.
                dialog.actionHandler.applySubtitleDelay((int) 500.0);
                break;
            }
            case simpleStyle: {
                SubtitleDialog dialog = this.dialog;
                dialog.dismiss();
                dialog.actionHandler.setSubtitleColorMode(0);
                ToastUtils.showToast("设置样式成功");
                break;
            }
            // Any code not listed above, for example 8, selects color mode 1.
            default: {
                SubtitleDialog dialog = this.dialog;
                dialog.dismiss();
                dialog.actionHandler.setSubtitleColorMode(1);
                ToastUtils.showToast("设置样式成功");
                break;
            }
        }
    }
}
