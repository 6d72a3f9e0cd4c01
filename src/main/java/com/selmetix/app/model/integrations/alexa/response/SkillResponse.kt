/*
 * Describes a skill by stage and identifier, and Gson fills skillId from the JSON key "id".
 */
package com.selmetix.app.model.integrations.alexa.response

import com.google.gson.annotations.SerializedName

data class SkillResponse(var stage: String = "stage",
                         @SerializedName("id")
                         var skillId: String = "id")
