package cn.vellanex.travel.utils_fei.common;

import java.util.Calendar;
import java.util.Date;

/**
 * 描述:    日期工具
 */
public class DateUtils {
    /** 日期在当月中的第几天 */
    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
