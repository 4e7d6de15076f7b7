/*
 * Tells whether an issue's progress is partly done.
 */
@file:JvmName("IssuePersonalizationKt")

package com.evtetec.prism.card.personalization

import com.evtetec.model.core.Progress
import com.evtetec.prism.card.personalization.Personalization.State

fun IssuePersonalization.issueIsInProgress(): Boolean {
  val progressData = (progressState as? State.Value<Progress>)?.data
  val ratio = progressData?.completedPercentage
  // Only a Value state counts, so Unknown, NoValue and Updating yield false, as do a zero ratio
  // and completed data.
  return progressData !is Progress.Completed && ratio != null && ratio > 0.0 && progressData?.completed == false
}
