import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task that periodically refreshes the clock text
 */
public final class ClockTask extends TimerTask {
    private static ClockTask instance;
    private final Timer timer;
    private String text;

    public static ClockTask getInstance(final int millis) {
        if (ClockTask.instance == null) {
            ClockTask.instance = new ClockTask(millis);
        }
        return ClockTask.instance;
    }

    private ClockTask(final int millis) {
        this.text = "Long Flight";
        this.timer = new Timer();
        this.timer.schedule(this, 0L, millis);
    }

    @Override
    public final void run() {
        Calendar calendar;
        (calendar = Calendar.getInstance()).setTime(new Date(System.currentTimeMillis()));
        final int minutes = calendar.get(12);
        final int hours = (calendar.get(10) == 0) ? 12 : calendar.get(10);
        final int amPM = calendar.get(9);
        final int dayOfMonth = calendar.get(5);
        final int month = calendar.get(2) + 1;
        final int year = calendar.get(1);
        this.text = new StringBuffer().append(hours).append(":").append(minutes).append(" ").append((amPM == 1) ? "PM" : "AM").append(" ").append(dayOfMonth).append(".").append(month).append(".").append(year).toString();
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
