/*
 * Asks for an identity card number to confirm the holder of the session's card. onCreate takes the
 * session before bindViews, because buildAuthInfo reads its card to build the HTML hint. The next
 * button strips spaces from the input and starts AuthIdCardTask with it, while an
 * IdCardTextWatcher watches the field.
 */
package com.zenbevio.secure.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.util.SessionManager;
import com.zenbevio.secure.model.AuthInfo;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;

public class PayAuthIdCard extends BaseActivity implements View.OnClickListener {

    EditText idCardInput;

    Button nextButton;

    private TextView authInfoView;

    AuthSession session;



    private void setListeners() {
        nextButton.setOnClickListener(this);
        idCardInput.addTextChangedListener(new IdCardTextWatcher(this));
    }



    /**
     * Returns an empty string when there is no auth info or card, which leaves the hint blank.
     */
    private String buildAuthInfo() {
        String html = "";
        AuthInfo info = session.getAuthInfo();
        BankCard card = null;
        if (info != null) {
            card = info.card;
        }
        if (card != null) {
            String debit = getString(R.string.ll_bankcard_debit);
            String credit = debit;
            // Card type "1" is labelled credit; any other value keeps the debit label.
            if (card.cardType.equals("1")) {
                credit = getString(R.string.ll_bankcard_credit);
            }
            String cardNo = card.cardNo;
            // Only the last four digits are shown, e.g. "6222000011112222" becomes "2222"; shorter
            // numbers appear whole.
            if (cardNo.length() >= 4) {
                cardNo = cardNo.substring(cardNo.length() - 4);
            }
            // Font tags colour the digits when Html.fromHtml renders the string in bindViews.
            String hc = "<font color='#fe5000'>" + cardNo + "</font>";
            String ck = "<font color='#fe5000'>4</font>";
            html = getString(R.string.ll_auth_info, card.bankName, credit, hc,
                    ck);
        }
        return html;
    }

    private void bindViews() {
        nextButton = (Button) findViewById(R.id.ll_next_button);
        idCardInput = (EditText) findViewById(R.id.ll_idcard_number);
        authInfoView = (TextView) findViewById(R.id.ll_auth_info);
        authInfoView.setText(Html.fromHtml(buildAuthInfo()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.ll_payauth);

        session = SessionManager.getSession(context);

        bindViews();
        setListeners();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.ll_next_button) {
            // Spaces are removed, so "1234 5678" is sent as "12345678".
            String idNo = idCardInput.getText().toString().replaceAll(" ", "");
            new AuthIdCardTask(this, this, session, R.string.ll_authidcard_msg, idNo).execute(idNo);
        }
    }
}
