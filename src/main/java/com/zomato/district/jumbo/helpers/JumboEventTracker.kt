/*
 * A second name for JumboHelper, so both names reach one tracker.
 */
package com.zomato.district.jumbo.helpers

typealias JumboEventTracker = JumboHelper
