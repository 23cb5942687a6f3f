package com.application.edition.commons.communicator

interface Communicator
