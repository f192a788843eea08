/*
 * Builds a borderless cash-out dialog with an email field and a send button, and enables the
 * button only while the field holds text. On send, a check for "@" and "." decides the outcome. If
 * it passes and arguments were set, the "point" and "type" argument strings and the email go to
 * AccountFragment.presenter.claim, and the dialog closes. If it fails, an error label is shown
 * instead. getInstance hands out one static instance that every caller shares.
 */
package com.ellenor.easygame.fragment.account;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ellenor.easygame.R;

public class CashoutDialogFragment extends DialogFragment {
    public static CashoutDialogFragment instance;

    /**
     * Lazily creates the shared instance, repeating the null check inside the class lock so two
     * racing callers cannot both construct one.
     */
    public static CashoutDialogFragment getInstance() {
        if (instance == null) {
            synchronized (CashoutDialogFragment.class) {
                if (instance == null) {
                    instance = new CashoutDialogFragment();
                }
            }
        }

        return instance;
    }

    /**
     * Must run after setContentView, since every lookup here searches the dialog's inflated
     * content; onCreateDialog calls it right after showing.
     */
    private void setupDialog(Dialog dialog) {
        final EditText emailEdt = dialog.findViewById(R.id.edit_email_cashout_id);
        final TextView sendRequestTv = dialog.findViewById(R.id.btn_send_request_id);
        final TextView errorTextView = dialog.findViewById(R.id.title_error_cashout_dialog);

        emailEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text disables the button and swaps in the disabled background, and any
                // character enables it again. For example, typing "a" enables it and deleting it
                // disables it. Until the first edit, the button keeps whatever state the layout
                // gives it.
                if (s.toString().length() == 0) {
                    sendRequestTv.setBackground(getResources().getDrawable(R.drawable.bg_send_request_disable));
                    sendRequestTv.setEnabled(false);
                } else {
                    sendRequestTv.setBackground(getResources().getDrawable(R.drawable.bg_send_request));
                    sendRequestTv.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialog.findViewById(R.id.close_dialog_cashout_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CashoutDialogFragment.this.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_send_request_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emailEdt.getText().toString().contains("@") && emailEdt.getText().toString().contains(".")) {
                    errorTextView.setVisibility(View.INVISIBLE);
                    Bundle bundle = getArguments();
                    // Without arguments, nothing is sent and the dialog stays open, with the error
                    // label hidden.
                    if (bundle != null) {
                        // Bundle.getString returns null for a missing key, so an absent "point" or
                        // "type" reaches claim as null.
                        AccountFragment.presenter.claim(bundle.getString("point"), bundle.getString("type"), emailEdt.getText().toString());
                        CashoutDialogFragment.this.dismiss();
                    }
                }else {
                    errorTextView.setVisibility(View.VISIBLE);
                }


            }
        });
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_cashout_dialog, null);

        final Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires requestFeature to come before setContentView; calling it after content
        // is added throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Tapping outside does not close the dialog, so the close view and the send path are the
        // ways to dismiss it from the UI.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setTitle("Cash out");
        dialog.show();
        setupDialog(dialog);

        return dialog;
    }
}
