package com.selmetix.app.utils.extensions

import java.lang.reflect.ParameterizedType

/**
 * The entity class a store or DAO works on, read from its class's generic superclass:
 * `class UserRepository : BaseRepository<User>()` gives User.
 */
fun Any.getGenericSuperClassFirstArgumentClass(): Class<*> =
    (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>

/**
 * One level up, for classes generated from an abstract parameterized class:
 * `UserDao_Impl extends UserDao`, `UserDao : BaseDao<User>()` gives User.
 */
fun Any.getSuperClassGenericSuperClassFirstArgumentClass(): Class<*> =
    (javaClass.superclass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
