/*
 * Shows the session's bank cards as a full-screen list dialog whose card panel slides in each time
 * the window is attached. The constructor captures the card list, session and listener, then
 * builds the views at once, so the inflated content already exists when onCreate attaches it. The
 * adapter, item-click handler and background-click handler are all given the dialog itself. The
 * package-private fields are what same-package classes can reach through that reference.
 */
package com.zenbevio.secure.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.AuthSession;

import java.util.List;

public class BankCardListDialog extends Dialog {
    private ListView cardList;
    BankCardAdapter adapter;
    private View contentView;
    private View listContainer;

    final Context context;

    DialogListener listener;
    List cards;

    AuthSession payOrder;

    public BankCardListDialog(final Context context, AuthSession order,
                              final DialogListener listener) {
        super(context, R.style.LLSDKDialogFullscreen);
        this.context = context;
        // The session and its auth info must be non-null here, or construction fails before any
        // view is built.
        this.cards = order.getAuthInfo().bankCards;
        this.payOrder = order;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.ll_dialog_bankcard_list, null);
        listContainer = contentView.findViewById(R.id.ll_card_list_container);
        cardList = (ListView) contentView.findViewById(R.id.ll_card_list);

        // Clicks anywhere on the root view, including the area around the list, go to
        // DialogTouchListener.
        contentView.setOnClickListener(new DialogTouchListener(this));
        adapter = new BankCardAdapter(this);
        cardList.setAdapter(adapter);
        cardList.setOnItemClickListener(new CardItemClickListener(this));
    }

    private void showAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.ll_popup_translate);
        // Only the list container is animated, so the card panel moves while the root stays in
        // place.
        listContainer.startAnimation(animation);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs on every attach, so each show replays the slide-in.
        showAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions makes the inflated root fill the fullscreen dialog
        // window.
        setContentView(contentView, params);
    }

}
