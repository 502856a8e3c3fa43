/*
 * Step listener that shows the activity's first screen for step 0 and its second for step 1. Any
 * other step does nothing.
 */
package com.sylevo.caibo.activity;

import com.vertical.util.StepListener;

class PKGameNewHelperStepListener implements StepListener {
    @Override
    public void onStep(int step) {
        switch (step) {
            case 0:
                activity.showFirstStep();
                break;
            case 1:
                activity.showSecondStep();
                break;
        }
    }

	/**
	 * Nothing in this class sets this field, so it must be assigned before onStep runs.
	 */
	PKGameNewHelperActivity activity;
}
