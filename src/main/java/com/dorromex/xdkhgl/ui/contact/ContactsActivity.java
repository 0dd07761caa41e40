package com.dorromex.xdkhgl.ui.contact;

import com.dorromex.xdkhgl.ui.customer.PhoneContactsActivity;

/**
 * The name the callers start (CustomerFragment with no extras, MessageSendActivity with
 * "FromType" 1); the chooser itself is PhoneContactsActivity.
 */
public class ContactsActivity extends PhoneContactsActivity {
}
