/*
 * Shows the hosting PhoneContactsActivity's contacts list with a name, a phone and a tick on each
 * row, and lets a row tap flip that contact's checked flag. The adapter wraps the activity's own
 * list, so both sides see the same CustomerInfo objects. After a tap the activity's showChosen is
 * called, and the activity calls refresh to redraw after it changes the list or the flags.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.entity.CustomerInfo;

/**
 * The tick list of PhoneContactsActivity: shows its contacts; a row tap toggles the tick.
 */
public class ContactAllListFragment extends Fragment {
    @BindView(R.id.all_customer_lv)
    ListView allCustomerLv;
    private Unbinder unbinder;
    private ArrayAdapter<CustomerInfo> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_all_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The host must be a PhoneContactsActivity; the cast fails for any other activity.
        final PhoneContactsActivity activity = (PhoneContactsActivity) getActivity();
        // Resource id 0 is acceptable here because getView is overridden and inflates its own row
        // layout.
        adapter = new ArrayAdapter<CustomerInfo>(activity, 0, activity.contacts) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // A recycled row is reused and all three of its fields are rewritten, so no name,
                // phone or tick from an earlier contact remains.
                if (row == null) row = inflater.inflate(R.layout.item_customer_choose, parent, false);
                CustomerInfo ci = getItem(position);
                ((TextView) row.findViewById(R.id.title)).setText(ci.getName());
                ((TextView) row.findViewById(R.id.number)).setText(ci.getPhone());
                ((CheckBox) row.findViewById(R.id.cbChecked)).setChecked(ci.isChecked());
                return row;
            }
        };
        allCustomerLv.setAdapter(adapter);
        allCustomerLv.setOnItemClickListener((parent, v, position, id) -> {
            CustomerInfo ci = adapter.getItem(position);
            // The flag lives on the shared object, so the activity already sees the change when
            // showChosen runs.
            ci.setChecked(!ci.isChecked());
            adapter.notifyDataSetChanged();
            activity.showChosen();
        });
        return view;
    }

    /**
     * Needs onCreateView to have run, since that is where the adapter is created.
     */
    void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView once the fragment's view is gone.
        unbinder.unbind();
    }
}
