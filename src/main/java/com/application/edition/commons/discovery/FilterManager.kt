package com.application.edition.commons.discovery

import javax.inject.Inject

class FilterManager @Inject constructor()
