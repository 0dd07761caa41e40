/*
 * Finds the contacts-provider Data row that WeChat links to a phone number and opens it with an
 * ACTION_VIEW intent of WeChat's chatting or timeline MIME type. It also shares text through
 * WeChat's share activity. getChattingID supplies the row id that goChatting and goTimeLine need,
 * and a 0 from it means no row was found. Every launch goes through start(), which adds NEW_TASK
 * for non-Activity contexts and shows a toast when no activity handles the intent.
 */
package com.dorromex.xdkhgl.util.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.dorromex.xdkhgl.util.currency.ToastUtils;

/** Opens WeChat through the rows WeChat keeps in the system contacts (ContactsContract.Data). */
public class WeChatHelper {

    /**
     * MIME types of the Data rows WeChat writes. The same value serves as the lookup filter and as
     * the intent type.
     */
    private static final String CHATTING_MIME = "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile";
    private static final String TIMELINE_MIME = "vnd.android.cursor.item/vnd.com.tencent.mm.plugin.sns.timeline";

    /** _ID of the Data row with mimeType of the contact owning phone; 0 when none (or no permission). */
    public static int getChattingID(Context context, String phone, String mimeType) {
        // A blank number skips the query; PhoneLookup matches on the trimmed number.
        if (phone == null || phone.trim().isEmpty()) return 0;
        try (Cursor contacts = context.getContentResolver().query(
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone.trim())),
                new String[]{ContactsContract.PhoneLookup._ID}, null, null, null)) {
            // A number may match several contacts; the first one that has a row of this MIME type
            // wins.
            while (contacts != null && contacts.moveToNext()) {
                try (Cursor data = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                        new String[]{ContactsContract.Data._ID},
                        ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                        new String[]{contacts.getString(0), mimeType}, null)) {
                    // Only the first matching row of each contact is read.
                    if (data != null && data.moveToFirst()) return data.getInt(0);
                }
            }
        } catch (Exception e) {
            // missing READ_CONTACTS permission or no contacts provider
        }
        return 0;
    }

    public static void goChatting(Context context, int chatId) {
        open(context, chatId, CHATTING_MIME);
    }

    public static void goTimeLine(Context context, int chatId) {
        open(context, chatId, TIMELINE_MIME);
    }

    private static void open(Context context, int id, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Data.CONTENT_URI plus the row id; paired with the MIME type, it selects WeChat's handler
        // for that row.
        intent.setDataAndType(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, String.valueOf(id)), mimeType);
        start(context, intent);
    }

    /** Shares plain text to a WeChat friend. */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The explicit component targets WeChat directly, so no chooser appears; if WeChat is
        // absent, start() shows the toast.
        intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is handled here; other launch errors propagate.
            ToastUtils.showShortToast("未安装微信");
        }
    }
}
