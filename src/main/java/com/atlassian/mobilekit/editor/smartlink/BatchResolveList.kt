/*
 * A named ArrayList subclass that gives a list of BatchResolveEntry items its own concrete type.
 */
package com.atlassian.mobilekit.editor.smartlink

import androidx.annotation.Keep

@Keep
public class BatchResolveList : ArrayList<BatchResolveEntry>()
