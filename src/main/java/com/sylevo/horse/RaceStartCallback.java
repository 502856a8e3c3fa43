package com.sylevo.horse;

class RaceStartCallback extends com.a.a.c_2
{
	final HorseHandler owner;

	RaceStartCallback(HorseHandler horseHandler)
	{
		super();
		owner = horseHandler;
	}

	public void b(com.a.a.a_2 animation)
	{
		super.b(animation);
		// The missed-issue count is reset before message 5 is sent to handler5.
		owner.activity.missedIssueCount = 0;
		owner.activity.handler5.sendEmptyMessage(5);
	}
}
