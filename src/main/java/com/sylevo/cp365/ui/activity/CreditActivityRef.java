/*
 * Holds a reference to a CreditActivity and exposes it to classes in this package.
 */
package com.sylevo.cp365.ui.activity;

/*
    Credit Activity reference
 */
class CreditActivityRef {
    final CreditActivity activity;

    CreditActivityRef(final CreditActivity activity) {this.activity = activity;}
}
