/*
 * A marker interface with no members; implementing it adds no methods or state.
 */
package com.selmetix.app.di

interface Injectable
