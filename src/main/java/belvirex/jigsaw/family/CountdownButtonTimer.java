/*
 * Drives a button countdown: each tick rewrites the button text from a format string, the label
 * and the remaining seconds, and when the count ends it finishes the activity held by the outer
 * object.
 */
package belvirex.jigsaw.family;

import android.os.CountDownTimer;
import android.widget.Button;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

          class CountdownButtonTimer extends CountDownTimer {

    final Button button;
    final CharSequence label;
    /**
     * Only its activity field is used here, and only in onFinish.
     */
    final Adtgxtdevz$4 outer;

    CountdownButtonTimer(Adtgxtdevz$4 outer, long millisInFuture, long countDownInterval, Button button, CharSequence label) {
              super(millisInFuture, countDownInterval);
              this.outer = outer;
              this.button = button;
              this.label = label;
            }

    public void onFinish() {
              // When time runs out, the activity is closed instead of the button being updated.
              this.outer.activity.finish();
            }

    public void onTick(long millisUntilFinished) {
              Button target = this.button;
              String format = Adtgxtdevz.¢¢ºµ(1677);
              // Shows the label with the remaining seconds, rounded up
              String text = String.format(Locale.getDefault(), format, this.label, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1L);
              target.setText(text);
            }
          }
