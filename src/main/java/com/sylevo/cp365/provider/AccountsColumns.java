package com.sylevo.cp365.provider;

/**
 * Marker for the columns of the accounts table; DatabaseHelper holds their definitions.
 */
interface AccountsColumns {
}
