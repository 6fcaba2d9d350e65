/*
 * Checks AppUtils' text rules using dates built from the current clock, so the expectations hold
 * on whatever day the tests run. ago() steps back from now by years, then months, then days.
 * seconds() gives a local date at noon in Unix seconds, the unit getZodiacSign takes. before()
 * renders a past moment in the yyyy-MM-dd HH:mm:ss form that formatTimeAgo reads.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** The age and zodiac texts for a birthday, and the time and count texts that feed rows show. */
public class AppUtilsRulesTest {

    static Date ago(int years, int months, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.MONTH, -months);
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c.getTime();
    }

    static int seconds(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months count from 0, hence month - 1. Noon keeps the instant well inside the
        // chosen day.
        c.set(year, month - 1, day, 12, 0);
        // Dividing by 1000 turns milliseconds into seconds, which fits in an int for these years.
        return (int) (c.getTimeInMillis() / 1000);
    }

    @Test
    public void ageIsInMonthsUnderAYearAndInWholeYearsAfter() {
        assertEquals("0个月", AppUtils.getAgeText(ago(0, 0, 0)));
        assertEquals("2岁", AppUtils.getAgeText(ago(2, 0, 0)));
        // Only whole years count once past one year: 2 years 1 month still gives 2, and 1 year 11
        // months gives 1.
        assertEquals("2岁", AppUtils.getAgeText(ago(2, 1, 0)));
        assertEquals("1岁", AppUtils.getAgeText(ago(1, 11, 0)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aBirthdayInTheFutureIsRefused() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        AppUtils.getAgeText(tomorrow.getTime());
    }

    @Test
    public void zodiacSignsChangeOnTheirBoundaryDays() {
        // The 20th of January still has the first sign and the 21st has the next. The 22nd of
        // December checks the sign that wraps over the new year.
        assertEquals("摩羯座", AppUtils.getZodiacSign(seconds(2020, 1, 20)));
        assertEquals("水瓶座", AppUtils.getZodiacSign(seconds(2020, 1, 21)));
        assertEquals("双鱼座", AppUtils.getZodiacSign(seconds(2020, 3, 20)));
        assertEquals("白羊座", AppUtils.getZodiacSign(seconds(2020, 3, 21)));
        assertEquals("摩羯座", AppUtils.getZodiacSign(seconds(2020, 12, 22)));
    }

    static String before(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void timeAgoIsJustNowThenMinutesThenTheClockThenTheDate() {
        // A negative offset puts the moment a minute in the future, which still counts as just
        // now, as does 90 seconds ago. 330 seconds gives 5 minutes, with whole minutes rounded
        // down.
        assertEquals("刚刚", AppUtils.formatTimeAgo(before(-60_000)));
        assertEquals("刚刚", AppUtils.formatTimeAgo(before(90_000)));
        assertEquals("5分钟前", AppUtils.formatTimeAgo(before(330_000)));
        String twoHours = before(2 * 3600_000L);
        // Characters 11 to 16 of the formatted time are HH:mm, 5 to 10 are MM-dd, and 0 to 10 are
        // yyyy-MM-dd. So two hours ago shows the clock, ten days ago shows month and day, and 800
        // days ago shows the full date.
        assertEquals(twoHours.substring(11, 16), AppUtils.formatTimeAgo(twoHours));
        String tenDays = before(10 * 86400_000L);
        assertEquals(tenDays.substring(5, 10), AppUtils.formatTimeAgo(tenDays));
        String twoYears = before(800 * 86400_000L);
        assertEquals(twoYears.substring(0, 10), AppUtils.formatTimeAgo(twoYears));
    }

    @Test
    public void countsFromTenThousandAreShownInWan() {
        // formatCount comes from app.util2's AppUtils, not this package's. 9999 stays as it is,
        // while 12345 shows as 1.2 with one decimal.
        assertEquals("9999", app.util2.AppUtils.formatCount("9999"));
        assertEquals("1.0万", app.util2.AppUtils.formatCount("10000"));
        assertEquals("1.2万", app.util2.AppUtils.formatCount("12345"));
    }
}
