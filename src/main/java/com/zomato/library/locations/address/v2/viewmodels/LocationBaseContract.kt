/*
 * Empty marker interface that declares no members to implement.
 */
package com.zomato.library.locations.address.v2.viewmodels

interface LocationBaseContract
