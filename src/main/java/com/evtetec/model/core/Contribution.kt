package com.evtetec.model.core

// Description of a contributor's relationship to the product.

// AUTHOR: The author of text (written elements).
// WRITER: The author of text (written elements).
// CREATOR: The author of text (written elements).
// ARTIST: The creator responsible for the artistic vision and execution of an element (such as illustration, painting, or sculpture).
// ILLUSTRATOR: The creator of visual elements that is primarily made up of illustrations/drawings that are drawn or painted into print materials, such as books or magazines.
// PRODUCER: One who produces conditions and elements necessary to complete the work.
// EDITOR: Modifies and shapes textual materials to increase their appeal or achieve consistency with industry guidelines.
// RESEARCHER: One who gathers information related to the story.
// INTERVIEWER: One who conducts the interview.
// VIDEOGRAPHER: One who makes videos.
// PHOTOGRAPHER: One who photographs.
// OTHER: Any other relationship to the product.
enum class Contribution {
  /**
   * Declaration order sets ordinal and compareTo, and it differs from the description list above,
   * so reordering changes any sorting by contribution.
   */
  AUTHOR,
  WRITER,
  PHOTOGRAPHER,
  VIDEOGRAPHER,
  INTERVIEWER,
  EDITOR,
  PRODUCER,
  ILLUSTRATOR,
  ARTIST,
  RESEARCHER,
  CREATOR,
  OTHER;

  /**
   * True only for OTHER; the three text-author roles stay distinct values.
   */
  val other get() = this == OTHER
}
