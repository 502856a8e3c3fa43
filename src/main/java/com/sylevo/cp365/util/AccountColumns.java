/*
 * The projection AccountManager queries, and each name must match a column that loadAccounts reads
 * by getColumnIndex.
 */
package com.sylevo.cp365.util;

interface AccountColumns {
    String[] COLUMNS = {
            "authentication",
            "id_number",
            "image",
            "isbindmobile",
            "mid_image",
            "big_image",
            "mobile",
            "register_source",
            "nick_name",
            "sma_image",
            "true_name",
            "unionStatus",
            "user_id",
            "user_name",
            "usertype"
    };
}
