package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** The age and zodiac texts that the profile and pet screens show for a birthday. */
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
        c.set(year, month - 1, day, 12, 0);
        return (int) (c.getTimeInMillis() / 1000);
    }

    @Test
    public void ageIsInMonthsUnderAYearAndInWholeYearsAfter() {
        assertEquals("0个月", AppUtils.getAgeText(ago(0, 0, 0)));
        assertEquals("2岁", AppUtils.getAgeText(ago(2, 0, 0)));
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
        assertEquals("摩羯座", AppUtils.getZodiacSign(seconds(2020, 1, 20)));
        assertEquals("水瓶座", AppUtils.getZodiacSign(seconds(2020, 1, 21)));
        assertEquals("双鱼座", AppUtils.getZodiacSign(seconds(2020, 3, 20)));
        assertEquals("白羊座", AppUtils.getZodiacSign(seconds(2020, 3, 21)));
        assertEquals("摩羯座", AppUtils.getZodiacSign(seconds(2020, 12, 22)));
    }
}
