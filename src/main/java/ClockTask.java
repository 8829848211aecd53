/*
 * Keeps a clock string refreshed by a background Timer. The single instance schedules itself on
 * creation with no initial delay and then every millis milliseconds. toString returns the latest
 * text, or the placeholder until the first run finishes.
 */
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

    /**
     * The argument only matters on the first call; later calls return the existing task with its
     * original period.
     */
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
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        final int minutes = calendar.get(Calendar.MINUTE);
        // Calendar.HOUR runs 0 to 11, so 0 is shown as 12.
        final int hours = (calendar.get(Calendar.HOUR) == 0) ? 12 : calendar.get(Calendar.HOUR);
        final int amPM = calendar.get(Calendar.AM_PM);
        final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int year = calendar.get(Calendar.YEAR);
        // Minutes are not zero-padded and MONTH is zero-based, so 13:05 on the 7th of month index
        // 2 reads 1:5 PM 7.3. followed by the year.
        this.text = new StringBuffer().append(hours).append(":").append(minutes).append(" ").append((amPM == Calendar.PM) ? "PM" : "AM").append(" ").append(dayOfMonth).append(".").append(month).append(".").append(year).toString();
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
