package com.prilaria.wordoffice.file.reader.activities;

class DelayedShowTask
    implements Runnable
{

	final PageLoadTask host;

	    DelayedShowTask(PageLoadTask pageloadtask)
	    {
	        host = pageloadtask;
	    }

    @Override
    public void run()
    {
        host.activity.finishActivity(1111);
    }
}
