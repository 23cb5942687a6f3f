package com.zomato.ui.atomiclib.utils.video

interface VideoSnippetData
