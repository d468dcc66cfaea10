/*
 * Confirms the weapon choice made in a WeaponGridAdapter dialog: with exactly four ids selected it
 * closes the dialog, adds a WeaponGroupFragment carrying the list over the activity's layout with
 * back-stack support and calls setMoreVisible(false) on the activity; otherwise it shows a short
 * message.
 */
package app.weapon.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvovio.weaponssounds.MainActivity;
import com.dorvovio.weaponssounds.R;

public final class ConfirmClick implements View.OnClickListener {

    public final WeaponGridAdapter adapter;
    public final Dialog dialog;
    public final Context context;

    public ConfirmClick(WeaponGridAdapter adapter, Dialog dialog, Context context) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Fewer than four picks lead to the toast below; the adapter cannot add a fifth because it
        // has only four slots.
        if (adapter.selected.size() == 4) {
            dialog.dismiss();

            FragmentManager fragmentManager = ((FragmentActivity) context).fragmentManager();
            // The transaction is built field by field: the fragment enters with maker_enter and
            // exits with maker_ex when the back stack is popped, with no animation for the other
            // two cases.
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.mEnterAnim = R.anim.maker_enter;
            transaction.mExitAnim = 0;
            transaction.mPopEnterAnim = 0;
            transaction.mPopExitAnim = R.anim.maker_ex;

            androidx.fragment.app.Fragment fragment = new WeaponGroupFragment();
            Bundle bundle = new Bundle();
            // The selection goes in under key "a" in the order the weapons were picked.
            bundle.putIntegerArrayList("a", adapter.selected);
            fragment.setArguments(bundle);
            transaction.doAddOp(R.id.lay, fragment, null, BackStackRecord.OP_ADD);
            // Adding to the back stack lets the back action pop the group fragment and play the
            // pop-exit animation.
            if (!transaction.mAllowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.mAddToBackStack = true;
            transaction.mName = null;
            transaction.commit();

            ((MainActivity) context).setMoreVisible(false);
        } else {
            Toast.makeText(context, adapter.getContext().getResources().getString(R.string.chs_fur), Toast.LENGTH_SHORT).show();
        }
    }
    
}
