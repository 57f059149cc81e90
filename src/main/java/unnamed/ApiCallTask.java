/*
 * Runnable that shows its stored text as a toast when run; mode 0 and every other mode make the
 * same call.
 */
package unnamed;

public final class ApiCallTask implements Runnable {
    public final String text;
    
    public final int mode;
    
    public ApiCallTask(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ToastUtils.showToast(this.text);
                return;
            default:
                ToastUtils.showToast(this.text);
        }
    }
}
