/*
 * Lists the lottery types; the adapter branches only on SSQ, DLT, PL3 and FC3D.
 */
package com.pridavio.expert.recommend.app.util;

public enum LotteryType {
	SSQ, DLT, FC3D, PL3, SSQ_RED_33, SSQ_BLUE_16, DLT_BEFORE_35, DLT_AFTER_12, FC3D_10, PL3_10
}
