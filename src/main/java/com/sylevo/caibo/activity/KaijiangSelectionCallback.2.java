package com.sylevo.caibo.activity;

class KaijiangSelectionCallback implements com.zentarex.control.DialogCallback {
	final BeidanKaijiangActivity activity;

	KaijiangSelectionCallback(BeidanKaijiangActivity activity1) {
		activity = activity1;
	}

	@Override
	public boolean handleAction(int i, Object... aobj)
	{
		// Scans only the first time group and sends one detail request for each selected item, so
		// several selections send several requests.
		int j = 0;
		com.zentarex.control.ControlGroup controlgroup = activity.timeGroups.get(0);
		do {
			if (j >= controlgroup.getItems().size())
				break;
			com.zentarex.control.ControlItem controlitem = (com.zentarex.control.ControlItem) controlgroup
					.getItems().get(j);
			if (controlitem.isSelected())
				activity.requestIssueDetail(controlitem.getValue().toString());
			j++;
		} while (true);
		return false;
	}
}
