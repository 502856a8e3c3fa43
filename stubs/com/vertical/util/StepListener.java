/* Stand-in for the unserved helper library com.vertical.util: step callback. */
package com.vertical.util;

public interface StepListener {
    void onStep(int step);
}
