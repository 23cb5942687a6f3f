package com.zomato.ui.android.nitro.snippets.user.data

// The user snippet's view model; its button listener only checks that it is one.
class UserSnippetViewModel
