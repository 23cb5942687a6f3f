package com.zomato.ui.lib.data

class DecorationData
