/*
 * Receives measured sizes and scroll values for NumberPickPopup by message code and writes them
 * into its fields. Codes 0, 2, 3 and 4 store the picker height, scroll target, top offset and an
 * extra offset, and code 3 chains a measurement of the cancel button. Code 1 restores a scroll
 * position for the current countIndex, keeping the first nonzero value seen for that index.
 */
package com.pridavio.expert.recommend.app.util;

import android.os.Handler;
import android.os.Message;

/**
 * Handle Messages
 */
class PickHandler extends Handler {
    final NumberPickPopup owner;

    PickHandler(NumberPickPopup owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message must carry an Integer in obj; a missing or differently typed obj throws
        // here, before the code is checked.
        int val = (Integer) msg.obj;

        // Codes outside 0 to 4 are ignored.
        switch (msg.what) {
            case 0:
                owner.pickerHeight = val;
                break;

            case 2:
                owner.scrollTarget = val;
                break;

            case 3:
                owner.topOffset = val;
                // measure the cancel button next; its height arrives as message 4
                owner.waitForLayout(owner.cancelButton, 4);
                break;

            case 4:
                owner.extraOffset = val;
                break;

            case 1:
                // Indexes 0 to 4 keep their value in static fields shared by all popups, which
                // last across instances, while 5 to 9 use the owner's own fields. Any other index
                // does nothing.
                switch (NumberPickPopup.countIndex) {
                    case 0:
                        // A stored 0 means unset. With savedStateForZero at 0 and val 240, it
                        // stores and scrolls to 240, and a later val of 300 still scrolls to 240.
                        NumberPickPopup.savedStateForZero = NumberPickPopup.savedStateForZero == 0 ? val : NumberPickPopup.savedStateForZero;
                        owner.scrollToRow(NumberPickPopup.savedStateForZero);
                        break;
                    case 1:
                        NumberPickPopup.savedStateForOne = NumberPickPopup.savedStateForOne == 0 ? val : NumberPickPopup.savedStateForOne;
                        owner.scrollToRow(NumberPickPopup.savedStateForOne);
                        break;
                    case 2:
                        NumberPickPopup.savedStateForTwo = NumberPickPopup.savedStateForTwo == 0 ? val : NumberPickPopup.savedStateForTwo;
                        owner.scrollToRow(NumberPickPopup.savedStateForTwo);
                        break;
                    case 3:
                        NumberPickPopup.savedStateForThree = NumberPickPopup.savedStateForThree == 0 ? val : NumberPickPopup.savedStateForThree;
                        owner.scrollToRow(NumberPickPopup.savedStateForThree);
                        break;
                    case 4:
                        NumberPickPopup.savedStateForFour = NumberPickPopup.savedStateForFour == 0 ? val : NumberPickPopup.savedStateForFour;
                        owner.scrollToRow(NumberPickPopup.savedStateForFour);
                        break;
                    case 5:
                        owner.stateForFive = owner.stateForFive == 0 ? val : owner.stateForFive;
                        owner.scrollToRow(owner.stateForFive);
                        break;
                    case 6:
                        owner.stateForSix = owner.stateForSix == 0 ? val : owner.stateForSix;
                        owner.scrollToRow(owner.stateForSix);
                        break;
                    case 7:
                        owner.stateForSeven = owner.stateForSeven == 0 ? val : owner.stateForSeven;
                        owner.scrollToRow(owner.stateForSeven);
                        break;
                    case 8:
                        owner.stateForEight = owner.stateForEight == 0 ? val : owner.stateForEight;
                        owner.scrollToRow(owner.stateForEight);
                        break;
                    case 9:
                        owner.stateForNine = owner.stateForNine == 0 ? val : owner.stateForNine;
                        owner.scrollToRow(owner.stateForNine);
                        break;
                }
                break;
        }
    }
}
