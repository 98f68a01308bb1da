/*
 * Writes game-server-opening reminders into the device calendar through the calendar content
 * provider, and removes events by title. gameOrder builds a title and description, turns the
 * "yyyy-MM-dd HH:mm" opening time into epoch milliseconds, and hands them to insertCalendarEvent.
 * insertCalendarEvent resolves a calendar id, creating a local calendar when the provider has
 * none, then inserts the event and a ten-minute alarm reminder for it. State lives only in static
 * constants, and each call queries the provider afresh. Every failure path in insertCalendarEvent
 * shows a toast and returns false.
 */
package com.qualara.gamebox.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.qualara.gamebox.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarUtil {

    /**
     * Raw provider URIs for the calendars, events and reminders tables; every query, insert and
     * delete here goes through them.
     */
    private static Uri CALENDAR_URL = Uri.parse("content://com.android.calendar/calendars");
    private static Uri CALENDAR_EVENT_URL = Uri.parse("content://com.android.calendar/events");
    private static Uri CALENDAR_REMINDER_URL = Uri.parse("content://com.android.calendar/reminders");

    /**
     * Identity of the calendar created by addCalendarAccount; the account name and type are
     * repeated as query parameters on its insert URI.
     */
    private static String CALENDARS_NAME = "WANCMS";
    private static String CALENDARS_ACCOUNT_NAME = "WANCMS_TIPS";
    private static String CALENDARS_ACCOUNT_TYPE = "LOCAL";
    private static String CALENDARS_DISPLAY_NAME = "预约助手";

    /** 获取账户ID,不存在就创建一个新的账户
     * @param context 上下文
     * @return 账户ID,失败则返回-1
     * */
    private static int checkAndAddCalendarAccount(Context context) {
        // The lookup returns the first calendar of any account, so if any calendar already exists
        // it is reused and nothing is created.
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                // Queries again instead of casting addId; since no calendars existed before the
                // insert, the first row is now the new one.
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    private static int checkCalendarAccount(Context context) {
        // No projection, selection or sort order, so every calendar row is read; only the first is
        // used.
        Cursor cursor = context.getContentResolver().query(CALENDAR_URL, null, null, null, null);
        try {
            if (null == cursor) {
                return -1;
            }
            int count = cursor.getCount();

            // 存在现有账户，取第一个账户的id返回
            if (count > 0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            // Closed in finally so the early returns above still release the cursor.
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    private static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // The provider accepts calendar inserts only from a sync adapter, so the URI marks the
        // caller as one and names the account it acts for.
        Uri calendarUri = CALENDAR_URL.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId reads the trailing numeric id from the returned row URI.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /** 往日历登记事件
     * @param context       上下文
     * @param title         事件标题
     * @param description   事件描述
     * @param beginTime     开始时间
     * @param endTime       结束时间
     * @param location      事件地点
     * */
    public static boolean insertCalendarEvent(Context context, String title, String description, long beginTime, long endTime, String location) {

        // Rejects a null context or an empty title or description before any provider access;
        // location is not checked.
        if (null == context || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            Util.toast(context,"失败");
            return false;
        }

        // 获取日历账户id,没有则新建账户再获取一次
        int calId = checkAndAddCalendarAccount(context);
        if (calId < 0) {
            Util.toast(context,"失败");
            return false;
        }

        // A zero start, which is also what stringToLong returns when parsing fails, means the
        // current time.
        if (beginTime == 0) {
            Calendar calendar = Calendar.getInstance();
            beginTime = calendar.getTimeInMillis();
        }

        try {
            // 登记事件
            if (endTime == 0) {
                // The default length is 1000 * 60 * 30 = 1,800,000 ms, half an hour after the
                // start; the product fits in an int.
                endTime = beginTime + 1000 * 60 * 30;
            }

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.DTSTART, beginTime);
            event.put(CalendarContract.Events.DTEND, endTime);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            // The event is written to the calendar resolved above.
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.EVENT_LOCATION, location);
            // The event is recorded in the device's default time zone.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            Uri newEvent = context.getContentResolver().insert(CALENDAR_EVENT_URL, event);
            if (newEvent == null || ContentUris.parseId(newEvent) == 0) {
                // 添加日历事件失败直接返回
                Util.toast(context,"失败");
                return false;
            }

            // 事件提醒的设定
            ContentValues values = new ContentValues();
            // Links the reminder to the event row just created.
            values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
            // 提前10分钟有提醒
            values.put(CalendarContract.Reminders.MINUTES, 10);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALARM);

            Uri uri2 = context.getContentResolver().insert(CALENDAR_REMINDER_URL, values);
            // A failed reminder insert returns false, while the event row inserted above stays in
            // the calendar.
            if (uri2 == null || ContentUris.parseId(uri2) == 0) {
                Util.toast(context,"失败");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Util.toast(context,"失败");
            return false;
        }

        Util.toast(context,"成功");
        return true;
    }

    /** 删除日历事件
     * @param context       上下文
     * @param title         事件标题
     * */
    public static void deleteCalendarEvent(Context context, String title) {

        if (null == context) {
            return;
        }

        // Reads every event in every calendar, not only the ones this class created.
        Cursor cursor = context.getContentResolver().query(CALENDAR_EVENT_URL, null, null, null, null);
        try {
            if (null == cursor) {
                return;
            }

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    String content = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    // Only exact title matches are deleted; a null or empty title deletes nothing.
                    if (!TextUtils.isEmpty(title) && title.equals(content)) {
                        // Calendars._ID and Events._ID name the same _id column, so this is the
                        // event's row id.
                        int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                        Uri deleteUri = ContentUris.withAppendedId(CALENDAR_EVENT_URL, id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // Stops the scan at the first delete that reports -1. Otherwise the loop
                        // continues past matches, so every event with the same title is removed.
                        if (rows == -1) {
                            return;
                        }
                    }
                    cursor.moveToNext();
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }


    /**
     * 登记游戏开服预约提醒，以开服时间作为事件开始时间
     * */

    public static void gameOrder(Context context,String gameName,String gameServer,String openServerTime){
        // Game name and server are joined with no separator; the game name also becomes the event
        // location.
        String title = gameName + gameServer + "开服了";
        String desc  = "来自"+ context.getString( R.string.app_name ) +"的游戏开服预约提醒";

        // Becomes 0 when the text does not match the pattern.
        long TimeInMillis = stringToLong(openServerTime);
        // No end time is passed, so insertCalendarEvent applies its default length after the start;
        // if parsing failed the start becomes now and the end follows it.
        insertCalendarEvent(context, title, desc, TimeInMillis, 0, gameName);
    }
    /*
     * 实用的时间格式转化
     * */
    private static long  stringToLong(String strTime) {
        // Parsed in the device's default time zone to the minute, so the seconds and milliseconds
        // of the result are zero.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date;
        long result = 0;
        try {
            date = simpleDateFormat.parse(strTime);
            result = date.getTime();
        } catch (ParseException e) {
             e.printStackTrace();
        }
        // 0 signals a parse failure to the caller.
        return  result;
    }
}
