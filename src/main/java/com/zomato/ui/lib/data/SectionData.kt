package com.zomato.ui.lib.data

interface SectionData
