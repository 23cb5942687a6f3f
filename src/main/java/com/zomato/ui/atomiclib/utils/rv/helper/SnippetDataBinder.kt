/*
 * A DataBinder for snippets that declares no further members.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface SnippetDataBinder<T> : DataBinder<T>
