/*
 * Guards UI callbacks against a missing or finishing Activity, and reads contacts, phone numbers
 * and the call log through the ContentResolver. The do-with methods run a Consumer only when
 * isValid accepts the context: null and a finishing Activity are invalid, and any other Context is
 * valid. The Fragment and Context getters return null in those same cases, and
 * getActivity(Context) also returns null for a non-Activity. queryContacts makes one extra query
 * per contact through queryContactPhoneNumber, and queryCall filters the call log. Each query
 * method returns a new, possibly empty, list and closes its cursor after the loop.
 */
package com.obtarel.framework.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 *
 * 提供上下文环境要的工具类
 */
public class ContextUtils {

    /**
     * Private constructor: the class only holds static helpers.
     */
    private ContextUtils() {
    }

    /**
     * 如果activity有效，则使用它
     * 要防止线程中执行任务，界面已销毁的情况
     *
     * @param activity
     * @param doWithActivity
     */
    public static void doWithActivity(Activity activity, Consumer<Activity> doWithActivity) {
        // The consumer is skipped silently when the activity is null or finishing, so callers get
        // no signal that nothing ran.
        if (isValid(activity)) {
            doWithActivity.accept(activity);
        }
    }

    public static void doWithContext(Fragment fragment, Consumer<Context> doWithContext) {
        // Goes through getContext(Fragment), so a detached fragment, or one whose Activity is
        // finishing, leads to no call.
        Context context = getContext(fragment);
        if (context != null) {
            doWithContext.accept(context);
        }
    }

    /**
     * 如果context有效，则使用它
     * 要防止线程中执行任务，界面已销毁的情况
     *
     * @param context
     * @param doWithContext
     */
    public static void doWithContext(Context context, Consumer<Context> doWithContext) {
        if (isValid(context)) {
            doWithContext.accept(context);
        }
    }

    /**
     * 检查Context是否有效
     *
     * @param context
     * @return
     */
    public static boolean isValid(Context context) {
        if (context == null)
            return false;
        // Beyond null, only an Activity can be rejected; an application or service Context always
        // counts as valid.
        if (context instanceof Activity) {
            return !((Activity) context).isFinishing();
        }
        return true;
    }

    /**
     * 获取Fragment的Context，无效时返回空
     * @param fragment
     * @return
     */
    public static Context getContext(Fragment fragment) {
        Context context = fragment.getContext();
        if (isValid(context)) {
            return context;
        }
        return null;
    }

    /**
     * A null fragment, a fragment with no attached Activity, or a finishing Activity all give
     * null.
     */
    public static Activity getActivity(Fragment fragment) {
        if (fragment != null) {
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing())
                return activity;
        }
        return null;
    }

    public static Activity getActivity(Context context) {
        // A non-Activity Context, such as the application context, gives null and is not
        // unwrapped.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing())
                return activity;
        }
        return null;
    }

    public static String getProcessName(Context context) {
        // Matches this process's pid against the running app processes to find its name; the
        // result is null when no entry matches.
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : manager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * One row of queryContacts: the contact id, its display name (which may be null) and every
     * phone number stored for it.
     */
    public static class Contact {
        public long id;
        public String displayName;
        public ArrayList<String> numberList;

        public Contact(long id, String displayName, ArrayList<String> numberList) {
            this.id = id;
            this.displayName = displayName;
            this.numberList = numberList;
        }
    }

    /**
     * 大概比较耗时间，最好用线程执行
     *
     * @param context
     * @return
     */
    public static ArrayList<Contact> queryContacts(Context context) {
        Uri ContactsURI = ContactsContract.Contacts.CONTENT_URI;
        String CONTACT_ID = ContactsContract.Contacts._ID;
        String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
        String[] projection = {
                CONTACT_ID,
                DISPLAY_NAME
        };
        // These defaults follow the projection order and are overwritten by getColumnIndex once
        // the cursor has a first row.
        int contactIdIndex = 0;
        int displayNameIndex = 1;

        ArrayList<Contact> contactList = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        // Queries every contact with no selection and no sort order, so rows come back in the
        // provider's default order.
        Cursor cursor = resolver.query(
                ContactsURI,
                projection,
                null,
                null,
                null
        );
        // A null cursor skips this block, and the method returns an empty list.
        if (cursor != null) {
            // The count check and moveToFirst together skip the loop for an empty result, which
            // leaves the list empty.
            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                contactIdIndex = cursor.getColumnIndex(CONTACT_ID);
                displayNameIndex = cursor.getColumnIndex(DISPLAY_NAME);
                do {
                    long contactID = cursor.getLong(contactIdIndex);
                    String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                    // Runs one more provider query per contact, so N contacts cost N+1 queries;
                    // this is what makes the method slow for large address books.
                    ArrayList<String> number = queryContactPhoneNumber(context, contactID);
                    contactList.add(new Contact(contactID, displayName, number));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return contactList;
    }

    /**
     * 大概比较耗时间，最好用线程执行
     *
     * @param context
     * @param contactId
     * @return
     */
    public static ArrayList<String> queryContactPhoneNumber(Context context, long contactId) {
        Uri PhoneCONTENT_URI = Phone.CONTENT_URI;
        String Phone_CONTACT_ID = Phone.CONTACT_ID;
        String NUM = Phone.NUMBER;
        String[] projection = {
                NUM
        };
        int numIndex = 0;

        ArrayList<String> phoneList = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        // The contact id is bound as a selection argument, which gives one row per stored number
        // for that contact.
        Cursor cursor = resolver.query(
                PhoneCONTENT_URI,
                projection,
                Phone_CONTACT_ID + " = ?",
                new String[]{String.valueOf(contactId)},
                null
        );
        if (cursor != null) {
            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                numIndex = cursor.getColumnIndex(NUM);
                do {
                    // A null NUMBER column is kept as a null entry, so the list may contain nulls.
                    String number = cursor.isNull(numIndex) ? null : cursor.getString(numIndex);
                    phoneList.add(number);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return phoneList;
    }

    /**
     * One call-log row produced by queryCall, with its fields copied straight from the cursor
     * columns.
     */
    public static class Call {
        public long id;
        public String phoneNumber;
        /**
         * {@link CallLog.Calls#INCOMING_TYPE}
         * {@link CallLog.Calls#OUTGOING_TYPE}
         * {@link CallLog.Calls#MISSED_TYPE}
         */

        public int type;
        /**
         * 秒
         */
        public long duration;
        /**
         * Epoch milliseconds, taken from CallLog.Calls.DATE and formatted by millis2String in
         * toString.
         */
        public long date;

        public Call(long id, String phoneNumber, int type, long duration, long date) {
            this.id = id;
            this.phoneNumber = phoneNumber;
            this.type = type;
            this.duration = duration;
            this.date = date;
        }

        @Override
        public String toString() {
            // The date is rendered with the utilcode TimeUtils, named in full because this package
            // has its own TimeUtils.
            return "Call{" +
                    "id=" + id +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", type=" + type +
                    ", duration=" + duration +
                    ", date=" + com.blankj.utilcode.util.TimeUtils.millis2String(date) +
                    '}';
        }
    }

    /**
     * 查询手机通话记录
     *
     * @param context
     * @param queryPhoneNumber
     * @param queryCallType    {@link android.provider.CallLog.Calls#TYPE}，如果是查询某一类通话记录
     * @return
     */
    public static ArrayList<Call> queryCall(Context context, String queryPhoneNumber, int queryCallType) {
        Uri CallLogURI = CallLog.Calls.CONTENT_URI;
        String CALL_ID = CallLog.Calls._ID;
        String NUMBER = CallLog.Calls.NUMBER;
        String TYPE = CallLog.Calls.TYPE;
        String DURATION = CallLog.Calls.DURATION;
        String DATE = CallLog.Calls.DATE;
        String[] projection = {
                CALL_ID,
                NUMBER,
                TYPE,
                DURATION,
                DATE
        };
        int idIndex = 0;
        int numberIndex = 1;
        int typeIndex = 2;
        int durationIndex = 3;
        int dateIndex = 4;

        ArrayList<Call> callList = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        // Both conditions must match, so only calls of one exact type with one exact stored number
        // come back, newest first. A null number becomes the string "null" through String.valueOf.
        // A number stored in another format, for example with a country prefix, does not match.
        Cursor cursor = resolver.query(
                CallLogURI,
                projection,
                NUMBER + " = ? AND " + TYPE + " = ?",
                new String[]{String.valueOf(queryPhoneNumber), String.valueOf(queryCallType)},
                DATE + " DESC"
        );
        if (cursor != null) {
            // Column indexes are looked up only when there is at least one row; the constants
            // above are fallbacks that follow the projection order.
            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                idIndex = cursor.getColumnIndex(CALL_ID);
                numberIndex = cursor.getColumnIndex(NUMBER);
                typeIndex = cursor.getColumnIndex(TYPE);
                durationIndex = cursor.getColumnIndex(DURATION);
                dateIndex = cursor.getColumnIndex(DATE);
                do {
                    long id = cursor.getLong(idIndex);
                    String phoneNumber = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                    int type = cursor.getInt(typeIndex);
                    long duration = cursor.getLong(durationIndex);
                    long date = cursor.getLong(dateIndex);
                    callList.add(new Call(id, phoneNumber, type, duration, date));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return callList;
    }
}
