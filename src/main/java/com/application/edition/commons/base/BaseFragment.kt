/*
 * Common Fragment base type with no members of its own.
 */
package com.application.edition.commons.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
