package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.DialogFragment

/** The chat's message feedback sheet; only its dismissal is called. */
class MessageFeedbackFragment : DialogFragment()
