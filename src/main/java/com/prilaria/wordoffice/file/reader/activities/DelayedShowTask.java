/*
 * Runnable whose run calls finishActivity with code 1111 on the host PageLoadTask's activity.
 */
package com.prilaria.wordoffice.file.reader.activities;

class DelayedShowTask
    implements Runnable
{

	final PageLoadTask host;

	    DelayedShowTask(PageLoadTask host)
	    {
	        this.host = host;
	    }

    @Override
    public void run()
    {
        host.activity.finishActivity(1111);
    }
}
