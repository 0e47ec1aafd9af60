package com.Valrolio.landlinegsmfilter;

/**
 * Test-only main screen that runs behind its package check: once initStrings has set the parts of
 * the package name the check expects, it answers with that name.
 */
public class CheckedFilter extends landlineGSMFilter {
	@Override
	public String getPackageName() {
		// Before initStrings runs the parts are null, so the platform's package name is given.
		return pkgPart1 == null ? super.getPackageName() : pkgPart1 + pkgPart2 + pkgPart3;
	}
}
