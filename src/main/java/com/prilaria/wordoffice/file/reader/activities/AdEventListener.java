/*
 * Implements the kt methods for one PageLoadTask, choosing on each call whether to start the
 * document activity, forward the task's item list to the next item, or call finishActivity with a
 * code that marks which path ran. The methods share static DocumentActivity state (proUser,
 * documentReady, loadInProgress, resumeCount, the progress dialog and the interstitial ad) as well
 * as the host activity's trialActive, dialogOpen and state fields. Both a(String, ...) methods
 * raise state, and in the branches that count it they start the document only once state reaches
 * 2. Module names are matched case-insensitively against entries of a string table built once in
 * the static initializer.
 */
package com.prilaria.wordoffice.file.reader.activities;

import android.view.ViewGroup;

import com.prilaria.wordoffice.file.reader.adloader.DebugLog;
import com.prilaria.wordoffice.file.reader.messaging.ErrorReporter;
import com.flurry.sdk.kt;
import com.flurry.sdk.ky;
import com.flurry.sdk.kz;

class AdEventListener implements kt
{

	/**
	 * Supplies the activity whose flags and state counter these methods change, plus the item
	 * list, current index and settings that are passed on when forwarding.
	 */
	final PageLoadTask host;
	/**
	 * A value of 1 stops a(String, ViewGroup) from starting the document or calling
	 * finishActivity; any other value allows it.
	 */
	final int variant;

	    AdEventListener(PageLoadTask host, int variant)
	    {
	        this.host = host;
	        this.variant = variant;
	    }

    /**
     * Abandons the current load: it clears proUser, dismisses a showing progress dialog, destroys
     * the interstitial, then calls finishActivity(24). Each dismiss and destroy call is wrapped,
     * so a failure is only printed and the remaining steps still run.
     */
    @Override
    public void a()
    {
        DebugLog.getInstance().log(lookupStrings[2]);
        DocumentActivity.proUser = false;
        try {
			if (DocumentActivity.getProgressDialog() != null 
					&& DocumentActivity.getProgressDialog().isShowing())
			{
				DocumentActivity.getProgressDialog().dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        if(DocumentActivity.getInterstitialAd() != null)
        {
        	try
        	{
	            DocumentActivity.getInterstitialAd().destroy();
        	}
        	catch (Exception e) {
				e.printStackTrace();
			}
            // Cleared even when destroy() threw, so later checks find no interstitial.
            DocumentActivity.setInterstitialAd(null);
        }
        host.activity.finishActivity(24);
    }

    @Override
    public void a(String adModule, int status)
    {
    	// resumeCount is read once here. When it is 0, each branch below returns after its own
    	// work; when it is nonzero, those early returns do not fire and control falls through into
    	// the later blocks as well.
    	int i = DocumentActivity.resumeCount;

        DebugLog.getInstance().log((new StringBuilder()).append(lookupStrings[10]).append(adModule).toString());

        if(adModule.equalsIgnoreCase(lookupStrings[9]) || adModule.equalsIgnoreCase(lookupStrings[0]))
        {
	        // Status 0 and status 1 each set their own flag and raise state; any other status
	        // changes neither. Example: status 0 on one call and status 1 on a later call leave
	        // both flags true, with state at 2 if it started at 0.
	        if(status == 0)
	        {
	            host.activity.trialActive = true;
	            host.activity.state++;
	        }
	        else
	        if(status == 1)
	        {
	            host.activity.dialogOpen = true;
	            host.activity.state++;
	        }
	        
        	// Once both flags are set, the task forwards to the next item if one remains;
        	// otherwise it tears down the interstitial and calls finishActivity(21).
        	if(host.activity.dialogOpen && host.activity.trialActive)
        	{
            	try
            	{
            		if (DocumentActivity.getProgressDialog() != null && DocumentActivity.getProgressDialog().isShowing())
    				{
    					DocumentActivity.getProgressDialog().dismiss();
    				}
            	}
            	catch (Exception e) {
    				e.printStackTrace();
    			}
        		
	            DocumentActivity.proUser = false;
				// With 3 items and index 1, 2 < 3 holds, so the list is forwarded starting at
				// index 2.
				if (host.index + 1 < host.items.size())
				{
		      		  DocumentActivity.forwardDocumentList(host.activity, host.index + 1, host.settings, host.items);
				} else
				{
		    		if (DocumentActivity.getInterstitialAd() != null)
		    		{
		    			try 
		    			{
		    				DocumentActivity.getInterstitialAd().destroy();
						}
		    			catch (Exception e)
		    			{
							e.printStackTrace();
						}
		    			DocumentActivity.setInterstitialAd(null);
		    		}
					host.activity.finishActivity(21);
					if(i == 0)
						return;
					DocumentActivity.forwardDocumentList(host.activity, host.index + 1, host.settings, host.items);
		        }
				if(i == 0)
					return;
			}

			// Until state reaches 2, this call starts nothing.
			if(host.activity.state < 2)
				return;
       		// Setting proUser before the start keeps the two-container branches of a(String,
       		// ViewGroup) from starting the document again, because they check !proUser.
       		DocumentActivity.proUser = true;
			DocumentActivity.startDocumentActivity(host.activity, adModule);
			host.activity.finishActivity(20);
			if(i == 0)
				return;
        }

        // This branch runs the same forward-or-finish path for the module at index 12, calling
        // finishActivity(22) when no item remains.
        if(adModule.equalsIgnoreCase(lookupStrings[12]))
		{
		    try
		    {
				if (DocumentActivity.getProgressDialog() != null 
						&& DocumentActivity.getProgressDialog().isShowing())
				{
					DocumentActivity.getProgressDialog().dismiss();
				}
			}
		    catch (Exception e) 
		    {
				e.printStackTrace();
			}
			DocumentActivity.proUser = false;
			if (host.index + 1 < host.items.size())
			{
	      		  DocumentActivity.forwardDocumentList(host.activity, host.index + 1, host.settings, host.items);
			} 
			else 
			{
	    		if (DocumentActivity.getInterstitialAd() != null)
	    		{
	    			try {
	    				DocumentActivity.getInterstitialAd().destroy();
					} catch (Exception e) {
						e.printStackTrace();
					}
				    DocumentActivity.setInterstitialAd(null);
	    		}
	    		host.activity.finishActivity(22);
	    		if(i == 0)
	    			return;
	    		DocumentActivity.forwardDocumentList(host.activity, host.index + 1, host.settings, host.items);
			}
			if(i == 0)
				return;
		}

	    // Fallback path; when resumeCount is 0, only a module that matches none of the names above
	    // reaches this point.
	    try
	    {
			if (DocumentActivity.getProgressDialog() != null 
					&& DocumentActivity.getProgressDialog().isShowing())
			{
				DocumentActivity.getProgressDialog().dismiss();
			}
		}
	    catch (Exception e) 
	    {
			e.printStackTrace();
		}
	    // An exception thrown while forwarding is reported with code 5 and printed, not passed on
	    // to the caller.
	    try
	    {
			DocumentActivity.proUser = false;
			if (host.index + 1 < host.items.size())
			{
	    		DebugLog.getInstance().log(lookupStrings[3]);
				DocumentActivity.forwardDocumentList(host.activity, host.index + 1, host.settings, host.items);
			} else
			{
	    		if (DocumentActivity.getInterstitialAd() != null)
	    		{
	    			try {
	    				DocumentActivity.getInterstitialAd().destroy();
					} catch (Exception e) {
						e.printStackTrace();
					}
				    DocumentActivity.setInterstitialAd(null);
	    		}
	    		// Code 23 marks this fallback's finish, apart from 21 and 22 above.
	    		host.activity.finishActivity(23);
	    		if(i == 0)
	    			return;
	    		DebugLog.getInstance().log(lookupStrings[3]);
				DocumentActivity.forwardDocumentList(host.activity, host.index + 1, host.settings, host.items);
			}
	    }
	    catch (Exception e)
	    {
	    	ErrorReporter.getInstance(host.activity).report(e, 5);
	    	e.printStackTrace();
	    }
    }

    /**
     * Decides from the module name whether to start the document at once or to wait until
     * containers have filled the top slot and then the bottom slot.
     */
    @Override
    public void a(String adModule, ViewGroup adContainer)
    {
        
        int i;
        DebugLog debugLog;
        i = DocumentActivity.resumeCount;
        debugLog = DebugLog.getInstance();
        debugLog.log((new StringBuilder()).append(lookupStrings[4]).append(adModule).toString());
        if(DocumentActivity.documentReady)
            return;
        // The flag is set before the resumeCount check, so a call made while resumeCount is
        // nonzero still uses up the single pass this guard allows.
        DocumentActivity.documentReady = true;
        if(i != 0)
			return;
        // For the module at index 12, the document starts without a finishActivity call and state
        // is left unchanged.
        if(adModule.equalsIgnoreCase(lookupStrings[12]))
        {
            DocumentActivity.proUser = true;
            if(variant != 1)
            {
				DocumentActivity.startDocumentActivity(host.activity, adModule);
            }
            return;
        }
        if(adModule.equalsIgnoreCase(lookupStrings[9]))
        {
            if(variant != 1 && adContainer != null)
            {
                // The first container fills the top slot and the second fills the bottom slot;
                // once state is already 2 or more, neither slot changes and state is not raised.
                if(host.activity.state == 0)
                {
                    debugLog = DebugLog.getInstance();
                    debugLog.log((new StringBuilder()).append(lookupStrings[17]).append(DocumentActivity.getBottomAdLayout(host.activity)).toString());
                    DocumentActivity.setTopAdContainer(adContainer);
                    host.activity.state++;
                }
                else
                if(host.activity.state == 1)
                {
                    debugLog = DebugLog.getInstance();
                    debugLog.log((new StringBuilder()).append(lookupStrings[5]).append(DocumentActivity.getBottomAdLayout(host.activity)).toString());
                    DocumentActivity.setBottomAdContainer(adContainer);
                    host.activity.state++;
                }
                // Example: entering with state 1 stores the bottom container, state becomes 2, and
                // the document starts with finishActivity(19); entering with state 0 only stores
                // the top container and waits.
                if(!DocumentActivity.proUser && host.activity.state >= 2)
                {
					DocumentActivity.proUser = true;
					DocumentActivity.startDocumentActivity(host.activity, adModule);
					host.activity.finishActivity(19);
				}
            }
            return;
        }
        // Same two-container logic for the module at index 0, but this branch calls
        // finishActivity(20).
        if(adModule.equalsIgnoreCase(lookupStrings[0]))
        {
            if(variant != 1 && adContainer != null)
            {
                if(host.activity.state == 0)
                {
                    debugLog = DebugLog.getInstance();
                    debugLog.log((new StringBuilder()).append(lookupStrings[14]).append(DocumentActivity.getBottomAdLayout(host.activity)).toString());
                    DocumentActivity.setTopAdContainer(adContainer);
                    host.activity.state++;
                }
                else
                if(host.activity.state == 1)
                {
                    debugLog = DebugLog.getInstance();
                    debugLog.log((new StringBuilder()).append(lookupStrings[15]).append(DocumentActivity.getBottomAdLayout(host.activity)).toString());
                    DocumentActivity.setBottomAdContainer(adContainer);
                    host.activity.state++;
                }
                if(!DocumentActivity.proUser && host.activity.state >= 2)
                {
					DocumentActivity.proUser = true;
					DocumentActivity.startDocumentActivity(host.activity, adModule);
					host.activity.finishActivity(20);
				}
            }
            return;
        }
        // The module at index 7 and any unmatched module start the document at once unless variant
        // is 1; the two paths differ only in the text they log.
        if(adModule.equalsIgnoreCase(lookupStrings[7]))
        {
            DocumentActivity.proUser = true;
            debugLog = DebugLog.getInstance();
            debugLog.log(lookupStrings[8]);
            if(variant != 1)
            {
                debugLog = DebugLog.getInstance();
                debugLog.log(lookupStrings[11]);
				DocumentActivity.startDocumentActivity(host.activity, adModule);
				host.activity.finishActivity(20);
            }
            return;
        }
        DocumentActivity.proUser = true;
        debugLog = DebugLog.getInstance();
        debugLog.log(lookupStrings[16]);
        if(variant != 1)
        {
            debugLog = DebugLog.getInstance();
            debugLog.log(lookupStrings[1]);
			DocumentActivity.startDocumentActivity(host.activity, adModule);
			host.activity.finishActivity(20);
        }
    }

    /**
     * Clears proUser and loadInProgress, marks a load as pending, then dismisses the progress
     * dialog if it is showing.
     */
    @Override
    public void b()
    {
        DebugLog.getInstance().log(lookupStrings[13]);
        DocumentActivity.proUser = false;
        DocumentActivity.loadInProgress = false;
        DocumentActivity.setPendingLoad(true);
        try {
			if (DocumentActivity.getProgressDialog() != null 
				&& DocumentActivity.getProgressDialog().isShowing())
			{
				DocumentActivity.getProgressDialog().dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * The reverse of b() for the load flag: it marks a load in progress, clears proUser and
     * dismisses the dialog before the three ky calls.
     */
    @Override
    public void c()
    {
        DebugLog.getInstance().log(lookupStrings[6]);
        DocumentActivity.loadInProgress = true;
        DocumentActivity.proUser = false;
        try {
			if (DocumentActivity.getProgressDialog() != null 
			&& DocumentActivity.getProgressDialog().isShowing())
			{
				DocumentActivity.getProgressDialog().dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        ky.a(host.activity).b(kz.a());
        // The value passed to e() is one more than g() returned; for example, 4 becomes 5.
        int next = ky.a(host.activity).g() + 1;
        ky.a(host.activity).e(next);
    }

    /**
     * Filled once by the static initializer with 18 entries; the methods pick entries by index,
     * both as log text and as module names to compare.
     */
    private static final String lookupStrings[];

    // Splits the encoded blocks into length-prefixed chunks and decodes each one.
    static 
    {
        // count advances once per decoded chunk across both blocks.
        String[] decoded = new String[18];
        String encoded = "";
        int limit = 285;
        char chunkLength = '\r';
        int position = -1;
        int count = 0;
        outer:
        while (true)
        {
            // position starts at -1, so this increment lands on 0; every later chunk starts one
            // past its length character.
            position++;
            String chunk = encoded.substring(position, position + chunkLength);
            // pass is -1 only on the first inner iteration of each outer pass, which selects the
            // first-block branch; every chunk of the second block goes through the pass 0 branch.
            int pass = -1;
            while (true)
            {
                String value = xorDecode(toChars(chunk));
                if (pass != 0)
                {
                    decoded[count++] = value;
                    position += chunkLength;
                    // Still within the first block, so the next chunk's length is read from the
                    // character at position and the outer loop runs again.
                    if (position < limit)
                    {
                        chunkLength = encoded.charAt(position);
                        break;
                    }
                    // continue with the second encoded block
                    limit = 51;
                    encoded = "";
                    chunkLength = '\u001e';
                    position = -1;
                }
                else
                {
                    decoded[count++] = value;
                    position += chunkLength;
                    // Reaching limit in the second block ends decoding.
                    if (position >= limit)
                    {
                        break outer;
                    }
                    chunkLength = encoded.charAt(position);
                }
                position++;
                chunk = encoded.substring(position, position + chunkLength);
                pass = 0;
            }
        }
        lookupStrings = decoded;
    }

    /**
     * XORs each character with a key chosen by its index modulo 7, with remainder 1 falling to the
     * default key 5. Example: index 8 gives 8 % 7 = 1, so key 5, and index 9 gives 2, so key 1.
     * The result is interned, so equal decoded strings share one instance.
     */
    private static String xorDecode(char[] chars)
    {
        for (int index = 0; index < chars.length; index++)
        {
            int key;
            switch (index % 7)
            {
            case 0:
                key = 101;
                break;
            case 2:
                key = 1;
                break;
            case 3:
                key = 53;
                break;
            case 4:
                key = 66;
                break;
            case 5:
                key = 1;
                break;
            case 6:
                key = 90;
                break;
            default:
                key = 5;
                break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Copies the chunk into a new array; a one-character chunk also gets XOR 0x5a here, on top of
     * the keys that xorDecode applies later.
     */
    private static char[] toChars(String value)
    {
        char[] chars = value.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x5a;
        }
        return chars;
    }
}
