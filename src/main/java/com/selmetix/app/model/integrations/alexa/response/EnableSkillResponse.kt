/*
 * Bundles a skill, its linked user and the link state with an overall status that defaults to
 * "DISABLED".
 */
package com.selmetix.app.model.integrations.alexa.response

data class EnableSkillResponse(var skill: SkillResponse = SkillResponse(),
                               var user: AccountLinkingUser = AccountLinkingUser(),
                               var accountLink: AccountLinkResponse = AccountLinkResponse(),
                               var status: String = "DISABLED")
