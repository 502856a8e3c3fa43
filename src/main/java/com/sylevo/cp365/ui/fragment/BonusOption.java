package com.sylevo.cp365.ui.fragment;

/**
 * One option of a bonus-optimised (jjyh) scheme, read from bonusOptData: number, matches
 * ("x"-joined team infos), pass type, multiple, money, win state ("0" open, "1" lost) and bonus.
 */
class BonusOption {
    String no;
    String teamInfo;
    String passType;
    String multiple;
    String money;
    String winState;
    String bonus;
}
