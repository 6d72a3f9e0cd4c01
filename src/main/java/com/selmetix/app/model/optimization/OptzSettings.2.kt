package com.selmetix.app.model.optimization

/**
 * Default for Int settings such as autoMaxFanSpeed. It is parcelled as a plain Int, with no
 * special handling.
 */
const val G_Default_Optz_Value_Int = -13371337
